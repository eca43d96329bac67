/*
 * Serves whole GarviDex series records as automated editorial cards by filling in the query and
 * conversion hooks of BaseCardResolver. Reads go through GarviDexDao: the next series for a
 * collection, series looked up by id, and series offered today in position order, optionally
 * narrowed by when they were last seen. toCard turns one series into an EditorialCardItem using
 * the localizer and default labels of the inherited cardBuilder. copyWithSetting writes a chosen
 * series id back into a card config.
 */
package editorial3;

import androidx.compose.ui.platform.b2_2;

import app.editorial.ValueExtractor;
import app.editorial2.EditorialCardResolver;
import app.editorial3.EditorialCardItem;
import app.repository.GarviDexDao;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialImageType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialThemeType;

import com.yahoo.squidb.data.SquidCursor;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import coaching.CoachingCard;

import app.coaching.strings.EditorialLabels;

import migration.AffectedUsersMigration;

import org.joda.time.DateTime;

import app.garvidex.CoachingCardMapper;

import md0.a0_2;
import md0.m_2;
import md0.b_2;
import md0.z_2;
import md0.b0_2;
import md0.c_2;

import text.TextFormatter;
import app.time.Clock;
import today.plan.PropertyExtractor;

public final class ContentCardSource extends BaseCardResolver {
    /**
     * Source of every series query in this class; toCard only works on the series it is handed.
     */
    public final GarviDexDao repository;

    public ContentCardSource(GarviDexDao repository, EditorialCardResolver cardMapper, RandomDailyStore storage, Clock clock) {
        super(cardMapper, storage, clock);
        this.repository = repository;
    }

    @Override
    public final List queryCards(int limit, List itemIds, boolean shuffle, boolean withUnseen) {
        // Passes the limit, the item ids and the shuffle flag on to queryNextSeries of the DAO.
        return repository.queryNextSeries(limit, itemIds, shuffle);
    }

    @Override
    public final List resolveByIds(List ids) {
        GarviDexDao dao = repository;
        b0_2 query = new b0_2(GarviDex.columns);
        z_2[] orderings = new z_2[1];
        a0_2.g_2 uid = GarviDex.idColumn;
        query.where(uid.in(ids));
        // keep the results in the order of the requested ids
        orderings[0] = z_2.byArray(uid, (String[]) ids.toArray(new String[0]));
        query.orderBy(orderings);
        return dao.queryEntities(query);
    }

    @Override
    public final List queryRandomCards(int limit, List itemIds, boolean shuffle, boolean withUnseen) {
        // Runs queryCards and maps every series through PropertyExtractor with 16, so the result
        // keeps the queried order and size.
        return (List) queryCards(limit, itemIds, shuffle, withUnseen)
                .stream()
                .map(new PropertyExtractor(16))
                .collect(Collectors.toList());
    }

    @Override
    public final List filterIds(List ids) {
        // Looks the ids up through resolveByIds and maps each found series with ValueExtractor set
        // to 29.
        return (List) resolveByIds(ids).stream()
                .map(new ValueExtractor(29))
                .collect(Collectors.toList());
    }

    @Override
    public final List queryTodayCards(int limit, boolean unseenOnly) {
        GarviDexDao dao = repository;
        // Today follows the DAO clock: a reading of 14:30 gives a seen-today window from that
        // day's 00:00 to the next day's 00:00, in epoch milliseconds.
        DateTime startOfDay = dao.clock.now().withTimeAtStartOfDay();
        a0_2.d_2 lastSeen = GarviDex.lastSeenAtColumn;
        c_2 neverSeen = lastSeen.isNull();
        b_2 seenToday = lastSeen.between(startOfDay.getMillis(), startOfDay.plusDays(1).getMillis());
        b0_2 query = new b0_2(GarviDex.columns);
        query.orderBy(GarviDex.positionColumn.ordering());
        // Hidden series are left out in every case; the last-seen condition is added only when
        // unseenOnly is set.
        query.where(GarviDex.isHiddenColumn.eq(false));
        query.limit(limit);
        if (unseenOnly) {
            query.where(m_2.e(neverSeen, seenToday));
        }
        return dao.queryEntities(query);
    }

    @Override
    public final String queryTodayCardId(int offset, boolean unseenOnly) {
        GarviDexDao dao = repository;
        DateTime startOfDay = dao.clock.now().withTimeAtStartOfDay();
        a0_2.d_2 lastSeen = GarviDex.lastSeenAtColumn;
        c_2 neverSeen = lastSeen.isNull();
        b_2 seenToday = lastSeen.between(startOfDay.getMillis(), startOfDay.plusDays(1).getMillis());
        b0_2 query = new b0_2(GarviDex.columns);
        query.orderBy(GarviDex.positionColumn.ordering());
        query.where(GarviDex.isHiddenColumn.eq(false));
        // Same filters and ordering as queryTodayCards, but rows are skipped instead of limited,
        // so offset 2 selects the third matching series.
        query.offset(offset);
        if (unseenOnly) {
            query.where(m_2.e(neverSeen, seenToday));
        }
        SquidCursor cursor = dao.database.query(GarviDex.class, query);
        try {
            // No row at that offset returns null; the finally block still closes the cursor on
            // this early return.
            if (!cursor.moveToNext()) {
                return null;
            }
            GarviDex series = new GarviDex();
            series.readPropertiesFromCursor(cursor);
            return series.getUid();
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Optional toCard(Object result, EditorialCardCollectionConfig collectionParams, boolean includeSubtitle, boolean includeFullBleed, boolean showEntryTypeLabel, EditorialFullBleedActionStyle fullBleedActionStyle) {
        GarviDex series = (GarviDex) result;
        EditorialCardType cardType = collectionParams.getType();
        EditorialCardResolver resolver = cardBuilder;
        String seriesTitle = series.getTitle();
        TextFormatter localizer = resolver.localizer;
        String title = localizer.format(seriesTitle);
        String label = null;
        String subtitle = includeSubtitle ? localizer.format(series.get(GarviDex.subtitleColumn)) : null;
        boolean showCtaButton;
        // The call to action shows only when full bleed is requested and AffectedUsersMigration
        // reports active after load(); every other combination leaves it off.
        if (includeFullBleed) {
            AffectedUsersMigration.load();
            if (AffectedUsersMigration.active) {
                showCtaButton = true;
            } else {
                showCtaButton = false;
            }
        } else {
            showCtaButton = false;
        }
        // The series label from defaultLabels is set only when showEntryTypeLabel is true and
        // b2_2.v0(null) also passes; otherwise label stays null.
        if (showEntryTypeLabel) {
            EditorialLabels seriesLabels = resolver.defaultLabels;
            if (b2_2.v0(null)) {
                label = seriesLabels.garviDexLabel;
            }
        }
        // Only the video content is taken from this mapping.
        CoachingCard coachingCard = CoachingCardMapper.buildCard(series, Optional.empty(), false, null, null, false);

        // The card is always built and returned present: dark theme, normal image, unlocked and
        // marked automated, carrying the series image, colour and uid.
        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
        builder.image = series.getImageUrl();
        builder.title = title;
        builder.subtitle = subtitle;
        builder.label = label;
        builder.theme = EditorialThemeType.DARK;
        builder.primaryColor = series.getColor();
        builder.isLocked = false;
        builder.garviDexId = series.getUid();
        builder.parentCardType = cardType;
        builder.imageType = EditorialImageType.NORMAL;
        builder.fullBleedActionStyle = fullBleedActionStyle;
        builder.showCtaButton = showCtaButton;
        builder.isAutomated = true;
        builder.videoContent = coachingCard.videoContent;
        return Optional.of(new EditorialCardItem(builder));
    }

    @Override
    public final EditorialCardConfig copyWithSetting(EditorialCardConfig param, String itemId) {
        // Returns the config produced by copySettingGarviDexId, with the chosen item id as its
        // series id.
        return param.copySettingGarviDexId(itemId);
    }
}

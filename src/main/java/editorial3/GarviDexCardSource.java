/*
 * Serves individual video entries of GarviDex series as automated editorial cards by filling in
 * the BaseCardResolver hooks. The listing queries go through CriterionDao, restrict to the VIDEO
 * media type and order by position, or by the database's random order when shuffling. toCard also
 * needs the parent series, loaded from GarviDexDao for its title and colour. The entry itself
 * supplies subtitle, image, uid and the entry type label.
 */
package editorial3;

import app.journal.JournalModelMapper;
import app.database.MiscUtils;
import app.editorial2.EditorialCardResolver;
import app.editorial3.EditorialCardItem;
import app.repository.GarviDexDao;
import app.repository.CriterionDao;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.MediaType;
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

import org.joda.time.DateTime;

import md0.c_2;
import md0.y_2;
import md0.m_2;
import md0.b_2;
import md0.z_2;
import md0.b0_2;
import md0.EntryColumns;

import text.TextFormatter;
import app.time.Clock;

public final class GarviDexCardSource extends BaseCardResolver {
    /**
     * Only read by toCard, to fetch the parent series of an entry.
     */
    public final GarviDexDao seriesRepository;
    /**
     * Backs every entry query, including id lookups through findByKeys.
     */
    public final CriterionDao entryRepository;

    public GarviDexCardSource(Clock clock, EditorialCardResolver cardMapper, RandomDailyStore storage, GarviDexDao seriesRepository, CriterionDao entryRepository) {
        super(cardMapper, storage, clock);
        this.seriesRepository = seriesRepository;
        this.entryRepository = entryRepository;
    }

    @Override
    public final List queryCards(int limit, List itemIds, boolean shuffle, boolean withUnseen) {
        MediaType mediaType = MediaType.VIDEO;
        CriterionDao dao = entryRepository;
        b0_2 query = new b0_2(GarviDexEntry.columns);
        query.limit(limit);
        // The listing queries all use this VIDEO criterion; here it is combined with the uid
        // condition only when there are ids to check.
        m_2 mediaTypeCondition = CriterionDao.criterionFor(mediaType);
        if (shuffle) {
            // random order computed by the database
            query.orderBy(new z_2("RANDOM()", 3));
        } else {
            z_2[] orderings = new z_2[1];
            orderings[0] = z_2.by(GarviDexEntry.positionProperty);
            query.orderBy(orderings);
        }
        // An empty itemIds list skips the uid condition entirely. With ["e1","e2"] and limit 5, at
        // most 5 video entries come back under the uid condition built with y_2.notIn.
        if (!itemIds.isEmpty()) {
            m_2[] conditions = new m_2[1];
            conditions[0] = new c_2(GarviDexEntry.uidProperty, y_2.notIn, itemIds);
            query.where(m_2.b(mediaTypeCondition, conditions));
        } else {
            query.where(mediaTypeCondition);
        }
        return dao.readAll(dao.database.query(GarviDexEntry.class, query));
    }

    @Override
    public final List resolveByIds(List ids) {
        return entryRepository.findByKeys(ids);
    }

    @Override
    public final List queryRandomCards(int limit, List itemIds, boolean shuffle, boolean withUnseen) {
        // Maps every queried entry through MiscUtils.mapStream with 28, keeping the query order.
        return (List) MiscUtils.mapStream(28, queryCards(limit, itemIds, shuffle, withUnseen).stream())
                .collect(Collectors.toList());
    }

    @Override
    public final List filterIds(List ids) {
        // Resolves the ids with findByKeys and maps each entry with JournalModelMapper set to 28.
        return (List) resolveByIds(ids).stream().map(new JournalModelMapper(28)).collect(Collectors.toList());
    }

    @Override
    public final List queryTodayCards(int limit, boolean unseenOnly) {
        CriterionDao dao = entryRepository;
        // Today runs from the DAO clock's start of day to the next start of day, in epoch
        // milliseconds; no hidden filter is applied to entries.
        DateTime startOfDay = dao.clock.now().withTimeAtStartOfDay();
        EntryColumns.LongColumn lastSeen = GarviDexEntry.lastSeenAtProperty;
        c_2 neverSeen = lastSeen.isNull();
        b_2 seenToday = lastSeen.between(startOfDay.getMillis(), startOfDay.plusDays(1).getMillis());
        b0_2 query = new b0_2(GarviDexEntry.columns);
        query.orderBy(GarviDexEntry.positionProperty.asc());
        query.limit(limit);
        m_2 mediaTypeCondition = CriterionDao.criterionFor(MediaType.VIDEO);
        // With unseenOnly, the video criterion goes into one where call together with the
        // never-seen and seen-today conditions; without it, only the video criterion applies.
        if (unseenOnly) {
            query.where(m_2.b(mediaTypeCondition, m_2.e(neverSeen, seenToday)));
        } else {
            query.where(mediaTypeCondition);
        }
        return dao.readAll(dao.database.query(GarviDexEntry.class, query));
    }

    @Override
    public final String queryTodayCardId(int offset, boolean unseenOnly) {
        MediaType mediaType = MediaType.VIDEO;
        CriterionDao dao = entryRepository;
        DateTime startOfDay = dao.clock.now().withTimeAtStartOfDay();
        EntryColumns.LongColumn lastSeen = GarviDexEntry.lastSeenAtProperty;
        c_2 neverSeen = lastSeen.isNull();
        b_2 seenToday = lastSeen.between(startOfDay.getMillis(), startOfDay.plusDays(1).getMillis());
        b0_2 query = new b0_2(GarviDexEntry.columns);
        query.orderBy(GarviDexEntry.positionProperty.asc());
        // Uses an offset instead of a limit, so offset 0 reads the first matching entry; only one
        // row is ever read from the cursor.
        query.offset(offset);
        m_2 mediaTypeCondition = CriterionDao.criterionFor(mediaType);
        if (unseenOnly) {
            query.where(m_2.b(mediaTypeCondition, m_2.e(neverSeen, seenToday)));
        } else {
            query.where(mediaTypeCondition);
        }
        SquidCursor cursor = dao.database.query(GarviDexEntry.class, query);
        try {
            // An offset past the last match returns null, and the finally block closes the cursor
            // on this path too.
            if (!cursor.moveToNext()) {
                return null;
            }
            GarviDexEntry entry = new GarviDexEntry();
            entry.readPropertiesFromCursor(cursor);
            return entry.getUid();
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Optional toCard(Object result, EditorialCardCollectionConfig collectionParams, boolean includeSubtitle, boolean showFullBleed, boolean showEntryTypeLabel, EditorialFullBleedActionStyle fallbackStyle) {
        GarviDexEntry entry = (GarviDexEntry) result;
        String garviDexId = entry.getGarviDexId();

        GarviDex series = seriesRepository.find(garviDexId);
        // A missing parent series throws IllegalStateException instead of returning an empty
        // Optional, so callers see a failure rather than a skipped card.
        if (series == null) {
            throw new IllegalStateException("Failed to fetch coaching series for id: " + entry.getGarviDexId() + "for entry: " + entry);
        }

        // Pick-content collections carry their layout variant onto the card; any other collection
        // uses 0.
        int layoutVariant = collectionParams.getPickContent() != null ? collectionParams.getPickContent().getLayoutVariant() : 0;

        String seriesTitle = series.getTitle();
        String seriesColor = series.getColor();
        EditorialCardType cardType = collectionParams.getType();
        EditorialCardResolver resolver = this.cardBuilder;
        TextFormatter localizer = resolver.localizer;
        String title = localizer.format(seriesTitle);
        String subtitle = localizer.format(entry.getSubtitle());

        boolean isNumbered = cardType == EditorialCardType.NUMBERED;
        // NUMBERED card types ask the label formatter for a numbered label; the label stays null
        // when showEntryTypeLabel is false.
        String entryTypeLabel = showEntryTypeLabel ? resolver.labelFormatter.formatEntry(entry, isNumbered) : null;

        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
        builder.title = title;
        builder.subtitle = subtitle;
        builder.label = entryTypeLabel;
        builder.image = entry.getImageAsset();
        builder.primaryColor = seriesColor;
        builder.theme = EditorialThemeType.DARK;
        builder.isLocked = false;
        builder.garviDexEntryId = entry.getUid();
        builder.parentCardType = cardType;
        builder.imageType = EditorialImageType.NORMAL;
        builder.fullBleedActionStyle = fallbackStyle;
        // Entry cards always show the call to action, unlike series cards in ContentCardSource,
        // where it depends on full bleed and a migration flag.
        builder.showCtaButton = true;
        builder.isAutomated = true;
        builder.layoutVariant = layoutVariant;

        return Optional.of(new EditorialCardItem(builder));
    }

    @Override
    public final EditorialCardConfig copyWithSetting(EditorialCardConfig card, String itemId) {
        // Returns the config produced by copySettingGarviDexEntryId, with the chosen item id as
        // its entry id.
        return card.copySettingGarviDexEntryId(itemId);
    }
}

/*
 * Supplies training items to the shared BaseCardResolver flow by querying a training repository.
 * Random picks and id lookups go through the repository, and the id-level variants map those item
 * results to uids. Today's candidates come from a query ordered by position, highest first,
 * optionally filtered on lastSeenAt against the current day. Each training becomes a dark,
 * big-image card that carries its uid, localized name and premium flag.
 */
package editorial3;

import androidx.compose.ui.platform.b2_2;

import app.editorial2.EditorialCardResolver;
import app.editorial3.EditorialCardItem;
import app.coaching.strings.EditorialLabels;
import app.repository.TrainingRepository;
import text.TextFormatter;
import co.sylavik.shared.data.Training;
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

import migration.AffectedUsersMigration;

import org.joda.time.DateTime;

import md0.EntryColumns;
import md0.c_2;
import md0.m_2;
import md0.b_2;
import md0.z_2;
import md0.b0_2;

import app.time.Clock;

public final class TrainingCardResolver extends BaseCardResolver<Training> {
    /**
     * Also supplies the clock and database that the today queries use directly.
     */
    public final TrainingRepository dataSource;

    public TrainingCardResolver(TrainingRepository dataSource, EditorialCardResolver cardBuilder,
                                RandomDailyStore storage, Clock clock) {
        super(cardBuilder, storage, clock);
        this.dataSource = dataSource;
    }

    @Override
    public final List<Training> queryCards(int offset, List<String> ids, boolean fetchNotSeenOnly, boolean dailyReset) {
        // The first argument is the number of items to pick; the restored ids and the third flag
        // go to the repository as they are.
        return dataSource.queryRandomCandidates(offset, ids, fetchNotSeenOnly);
    }

    @Override
    public final List<Training> resolveByIds(List<String> candidateIds) {
        // Builds one query that matches any of the given uids; ids with no row simply drop out,
        // which filterIds relies on.
        b0_2 query = new b0_2(Training.columns);
        z_2[] orderings = new z_2[1];
        EntryColumns.ColumnDefinition uid = Training.uid;
        query.where(uid.in(candidateIds));
        // Keep the results in the order of the given ids
        orderings[0] = z_2.byValues(uid, candidateIds.toArray(new String[0]));
        query.orderBy(orderings);
        return dataSource.queryAll(query);
    }

    @Override
    public final List<String> queryRandomCards(int offset, List<String> ids, boolean fetchNotSeenOnly, boolean dailyReset) {
        // Reuses queryCards, so id picks follow the same repository selection.
        return queryCards(offset, ids, fetchNotSeenOnly, dailyReset).stream()
                .map(Training::getUid)
                .collect(Collectors.toList());
    }

    @Override
    public final List<String> filterIds(List<String> candidateIds) {
        // Example: candidates [a, b, c] where b no longer exists yield [a, c], in candidate order.
        return resolveByIds(candidateIds)
                .stream()
                .map(Training::getUid)
                .collect(Collectors.toList());
    }

    @Override
    public final List<Training> queryTodayCards(int limit, boolean fetchNotSeenOnly) {
        // Day bounds come from the repository's clock, not the inherited one; the window runs from
        // the start of today to the start of tomorrow in that clock's zone.
        DateTime today = dataSource.clock.now().withTimeAtStartOfDay();
        EntryColumns.LongColumn date = Training.lastSeenAt;
        c_2 noDate = date.isNull();
        b_2 todayRange = date.between(today.getMillis(), today.plusDays(1).getMillis());
        b0_2 query = new b0_2(Training.columns);
        query.orderBy(Training.position.desc());
        // The limit caps rows at the count that createCardCollection passes as volume.
        query.limit(limit);
        // In not-seen mode only undated rows or rows dated today qualify. Otherwise every row
        // competes, highest position first.
        if (fetchNotSeenOnly) {
            query.where(m_2.e(noDate, todayRange));
        }
        return dataSource.queryAll(query);
    }

    @Override
    public final String queryTodayCardId(int offset, boolean fetchNotSeenOnly) {
        DateTime today = dataSource.clock.now().withTimeAtStartOfDay();
        EntryColumns.LongColumn date = Training.lastSeenAt;
        c_2 noDate = date.isNull();
        b_2 todayRange = date.between(today.getMillis(), today.plusDays(1).getMillis());
        b0_2 query = new b0_2(Training.columns);
        query.orderBy(Training.position.desc());
        // Skips offset rows in the same ordering; for example, offset 2 returns the uid at the
        // third-highest position that passes the filter.
        query.offset(offset);
        if (fetchNotSeenOnly) {
            query.where(m_2.e(noDate, todayRange));
        }
        // Queries the repository database directly, so only the first row is read and turned into
        // a Training.
        SquidCursor cursor = dataSource.database.query(Training.class, query);
        try {
            if (!cursor.moveToNext()) {
                // No row at the offset gives null, which createCard treats as no card of today.
                return null;
            }
            Training training = new Training();
            training.readPropertiesFromCursor(cursor);
            return training.getUid();
        } finally {
            // Closes the cursor on both the empty path and the found path.
            cursor.close();
        }
    }

    @Override
    public final Optional<EditorialCardItem> toCard(Training item,
                                                    EditorialCardCollectionConfig parentConfig,
                                                    boolean isLargeImage,
                                                    boolean showParentCollectionButta,
                                                    boolean showParentCollectionTag,
                                                    EditorialFullBleedActionStyle fullBleedActionStyle) {
        // The parent collection's type steers the image choice and is copied into the card.
        EditorialCardType type = parentConfig.getType();
        String name = item.getName();
        TextFormatter textFormatter = cardBuilder.localizer;
        String title = textFormatter.format(name);
        String ctaLabel = null;
        // The subtitle is filled only when this flag is set; createCardCollection passes
        // showLabelOnEachCard in this position.
        String subtitle = isLargeImage ? textFormatter.format(item.get(Training.subtitle)) : null;
        // Example: a large card type with a big image uses the big image; a large type without
        // one, or any other type, uses the regular image.
        String image = EditorialCardResolver.isLargeType(type) && item.getBigImage() != null
                ? item.getBigImage()
                : item.getImage();
        boolean showButta;
        // The button shows only when the parent asks for it and AffectedUsersMigration reports
        // affected after init.
        if (showParentCollectionButta) {
            AffectedUsersMigration.init();
            if (AffectedUsersMigration.affected) {
                showButta = true;
            } else {
                showButta = false;
            }
        } else {
            showButta = false;
        }
        // The label stays null unless the parent's tag flag is set.
        if (showParentCollectionTag) {
            EditorialLabels ctaLabelProvider = cardBuilder.defaultLabels;
            if (b2_2.v0(null)) {
                ctaLabel = ctaLabelProvider.trainingLabel;
            }
        }
        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
        builder.image = image;
        builder.title = title;
        builder.subtitle = subtitle;
        builder.label = ctaLabel;
        // Theme and image type are fixed for every training card whatever the parent; isSphere
        // mirrors the premium flag and trainingId carries the uid.
        builder.theme = EditorialThemeType.DARK;
        builder.primaryColor = item.get(Training.placeholderColor);
        builder.isSphere = item.isPremium();
        builder.trainingId = item.getUid();
        builder.parentCardType = type;
        builder.imageType = EditorialImageType.BIG;
        builder.fullBleedActionStyle = fullBleedActionStyle;
        builder.showCtaButton = showButta;
        builder.isAutomated = true;
        return Optional.of(new EditorialCardItem(builder));
    }

    @Override
    public final EditorialCardConfig copyWithSetting(EditorialCardConfig config, String value) {
        // Writes the chosen uid into the card config as its training id, which createCard then
        // resolves.
        return config.copySettingTrainingId(value);
    }
}

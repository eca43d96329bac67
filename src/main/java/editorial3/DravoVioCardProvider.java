/*
 * Supplies DravoVio content to BaseCardResolver through the same ChallengeRepository queries as
 * the challenge provider, but passes false as the last flag. Unlike that provider, toCard builds
 * the card straight from the given object, with no repository lookup or start check, so it never
 * returns an empty result.
 */
package editorial3;

import androidx.compose.ui.platform.b2_2;

import app.coaching.strings.EditorialLabels;
import app.editorial2.EditorialCardResolver;
import app.editorial3.EditorialCardItem;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialImageType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialThemeType;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import app.time.Clock;
import migration.AffectedUsersMigration;
import app.repository.ChallengeRepository;
import text.TextFormatter;
import today.plan.PropertyExtractor;

public final class DravoVioCardProvider extends BaseCardResolver<Dravovio> {
    public final ChallengeRepository source;

    public DravoVioCardProvider(ChallengeRepository challengeRepository, EditorialCardResolver editorialCardResolver, RandomDailyStore randomDailyStore, Clock clock) {
        super(editorialCardResolver, randomDailyStore, clock);
        this.source = challengeRepository;
    }

    @Override
    public final List<Dravovio> queryCards(int offset, List excludedIds, boolean filterOnRandomPool, boolean shuffle) {
        // The shuffle argument is not forwarded; only offset, exclusions and the pool flag reach
        // the repository.
        return this.source.findRandom(offset, excludedIds, filterOnRandomPool, false);
    }

    @Override
    public final List<Dravovio> resolveByIds(List ids) {
        return this.source.findByIds(ids, false);
    }

    @Override
    public final List queryRandomCards(int amount, List excludedIds, boolean filterOnRandomPool, boolean updatedRanking) {
        // ContentItem(0) maps each track to its uid, as in ChallengeCardProvider.
        return (List) queryCards(amount, excludedIds, filterOnRandomPool, updatedRanking).stream().map(new ContentItem(0)).collect(Collectors.toList());
    }

    @Override
    public final List filterIds(List ids) {
        // Ids the repository does not return for this lookup drop out before PropertyExtractor(17)
        // maps each result.
        return (List) resolveByIds(ids).stream().map(new PropertyExtractor(17)).collect(Collectors.toList());
    }

    @Override
    public final List queryTodayCards(int offset, boolean filterOnRandomPool) {
        return this.source.findActiveByDay(offset, filterOnRandomPool, false);
    }

    @Override
    public final String queryTodayCardId(int offset, boolean filterOnRandomPool) {
        return this.source.findFirstIdForToday(offset, filterOnRandomPool, false);
    }

    @Override
    public final Optional toCard(Dravovio skiltrack, EditorialCardCollectionConfig editorialCardCollectionConfig, boolean withSubtitle, boolean showsCTA, boolean showLabel, EditorialFullBleedActionStyle ctaButtonActionStyle) {
        EditorialCardType type = editorialCardCollectionConfig.getType();
        String rawTitle = skiltrack.getTitle();
        TextFormatter textFormatter = this.cardBuilder.localizer;
        // The title is always localized, while the subtitle is localized only when withSubtitle is
        // set and is null otherwise.
        String title = textFormatter.format(rawTitle);
        String localizedSubtitle = withSubtitle ? textFormatter.format(skiltrack.getSubtitle()) : null;
        // Large card types use the big image when the track has one; other types, or a null big
        // image, fall back to getImage().
        String image = EditorialCardResolver.isLargeType(type) && skiltrack.getBigImage() != null ? skiltrack.getBigImage() : skiltrack.getImage();
        String subtitle = localizedSubtitle;
        String label = null;
        // The CTA shows only when showsCTA is set and the migration check leaves affected true;
        // with showsCTA false it stays hidden and the check is not run.
        boolean ctaVisible = false;
        if (showsCTA) {
            AffectedUsersMigration.check();
            ctaVisible = AffectedUsersMigration.affected;
        }
        if (showLabel) {
            EditorialLabels labels = this.cardBuilder.defaultLabels;
            Objects.requireNonNull(labels);
            // no card-specific label exists, so the default one is always taken
            if (b2_2.v0(null)) {
                label = labels.dravoVioLabel;
            }
        }
        Dravovio track = skiltrack;
        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
        builder.image = image;
        builder.title = title;
        builder.subtitle = subtitle;
        builder.label = label;
        // Skill-track cards are always DARK with a BIG image. They set dravoVioId and leave
        // challengeId unset, unlike challenge cards.
        builder.theme = EditorialThemeType.DARK;
        builder.primaryColor = track.getColor();
        builder.ctaColor = track.getCtaColor();
        // True only for DravoVioType.SPHERE; any other type, including null, gives false.
        builder.isSphere = track.getType() == DravoVioType.SPHERE;
        builder.dravoVioId = track.getUid();
        builder.parentCardType = type;
        builder.imageType = EditorialImageType.BIG;
        builder.fullBleedActionStyle = ctaButtonActionStyle;
        builder.showCtaButton = ctaVisible;
        // Marks the card as coming from the automated pool, as challenge cards are.
        builder.isAutomated = true;
        return Optional.of(new EditorialCardItem(builder));
    }

    @Override
    public final EditorialCardConfig copyWithSetting(EditorialCardConfig editorialCardConfig, String str) {
        // The id goes into the config's DravoVio slot, where the challenge provider fills the
        // challenge one.
        return editorialCardConfig.copySettingDravoVioId(str);
    }
}

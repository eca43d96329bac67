/*
 * Supplies challenge content to BaseCardResolver through repository queries for random, by-id and
 * today's challenges, plus mapping to uids and conversion into an editorial card. Each query
 * delegates to the ChallengeRepository given at construction. toCard, however, fetches the
 * challenge again through the shared EditorialCardResolver before building the card.
 */
package editorial3;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialThemeType;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import app.coaching.strings.EditorialLabels;
import app.content3.MappingFunction;
import app.editorial2.EditorialCardResolver;
import app.editorial3.EditorialCardItem;
import app.time.Clock;
import app.repository.ChallengeRepository;
import text.TextFormatter;

/**
 * Card resolver for challenges. Every repository call passes true as its last argument, where
 * DravoVioCardProvider passes false.
 */
public final class ChallengeCardProvider extends BaseCardResolver<Dravovio> {
    /**
     * Repository used by the query methods; toCard does not read it.
     */
    public final ChallengeRepository source;

    public ChallengeCardProvider(ChallengeRepository challengeRepository, EditorialCardResolver editorialCardResolver, RandomDailyStore randomDailyStore, Clock clock) {
        super(editorialCardResolver, randomDailyStore, clock);
        this.source = challengeRepository;
    }

    @Override
    public final List<Dravovio> queryCards(int offset, List excludedIds, boolean filterOnRandomPool, boolean shuffle) {
        // Offset, exclusions and the pool flag pass straight through; the shuffle argument is not
        // forwarded.
        return this.source.findRandom(offset, excludedIds, filterOnRandomPool, true);
    }

    @Override
    public final List<Dravovio> resolveByIds(List ids) {
        return this.source.findByIds(ids, true);
    }

    @Override
    public final List queryRandomCards(int amount, List excludedIds, boolean filterOnRandomPool, boolean updatedRanking) {
        // The amount and ranking flag land in queryCards' offset and shuffle parameters, and
        // ContentItem(0) maps each result to its uid.
        return (List) queryCards(amount, excludedIds, filterOnRandomPool, updatedRanking).stream().map(new ContentItem(0)).collect(Collectors.toList());
    }

    @Override
    public final List filterIds(List ids) {
        // Ids are resolved to challenges first, so ids the repository does not return drop out
        // before mapping.
        return (List) resolveByIds(ids).stream().map(new MappingFunction(19)).collect(Collectors.toList());
    }

    @Override
    public final List queryTodayCards(int offset, boolean filterOnRandomPool) {
        return this.source.findActiveByDay(offset, filterOnRandomPool, true);
    }

    @Override
    public final String queryTodayCardId(int offset, boolean filterOnRandomPool) {
        // Returns the id the repository picks for today at this offset; the card itself is built
        // later.
        return this.source.findFirstIdForToday(offset, filterOnRandomPool, true);
    }

    @Override
    public final Optional toCard(Dravovio dravovio, EditorialCardCollectionConfig editorialCardCollectionConfig, boolean withSubtitle, boolean showsCTA, boolean showLabel, EditorialFullBleedActionStyle ctaButtonActionStyle) {
        String uid = dravovio.getUid();
        EditorialCardType type = editorialCardCollectionConfig.getType();
        EditorialCardResolver editorialCardResolver = this.cardBuilder;
        // The challenge is looked up again by uid through the shared resolver's repository, so the
        // passed object supplies only its uid; a missing challenge yields an empty result.
        Optional optional = Optional.ofNullable(editorialCardResolver.contentSource.source.getChallengeRepository().find(uid));
        Optional card;
        if (!optional.isPresent()) {
            card = Optional.empty();
        } else {
            Dravovio challenge = (Dravovio) optional.get();
            String challengeUid = challenge.getUid();
            // A challenge that has not started according to challengeChecker produces no card.
            if (!editorialCardResolver.challengeChecker.hasChallengeStarted(challengeUid)) {
                card = Optional.empty();
            } else {
                String rawTitle = challenge.getTitle();
                TextFormatter textFormatter = editorialCardResolver.localizer;
                String title = textFormatter.format(rawTitle);
                String label = null;
                // The subtitle is localized only when withSubtitle is set; otherwise the card has
                // none.
                String subtitle = withSubtitle ? textFormatter.format(challenge.getSubtitle()) : null;
                if (showLabel) {
                    EditorialLabels labels = editorialCardResolver.defaultLabels;
                    Objects.requireNonNull(labels);
                    // no card-specific label exists, so the default one is always taken
                    if (b2_2.v0(null)) {
                        label = labels.challengeLabel;
                    }
                }
                EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                builder.image = challenge.getImage();
                builder.title = title;
                builder.subtitle = subtitle;
                builder.label = label;
                // Challenge cards are LIGHT, set challengeId instead of dravoVioId, and take
                // showsCTA as given with no migration check.
                builder.theme = EditorialThemeType.LIGHT;
                builder.primaryColor = challenge.getColor();
                builder.ctaColor = challenge.getCtaColor();
                builder.challengeId = challenge.getUid();
                builder.parentCardType = type;
                builder.showCtaButton = showsCTA;
                builder.fullBleedActionStyle = ctaButtonActionStyle;
                // Marks the card as coming from the automated pool.
                builder.isAutomated = true;
                card = Optional.of(new EditorialCardItem(builder));
            }
        }
        return card;
    }

    @Override
    public final EditorialCardConfig copyWithSetting(EditorialCardConfig editorialCardConfig, String str) {
        // Writes the chosen id into the card config as a challenge id.
        return editorialCardConfig.copySettingChallengeId(str);
    }
}

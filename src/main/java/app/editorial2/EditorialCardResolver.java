/*
 * Maps one editorial card config to an optional display item by testing its content ids in a fixed
 * order: training, GarviDex, GarviDexEntry, dravoVio, quiz, then challenge or weekly feed, and
 * last a plain card built from the config alone. Each content branch loads its record from the
 * repositories behind contentSource and returns an empty result when that record is missing, while
 * the plain branch always returns an item. Title, subtitle, image and label set in the config
 * override the record's own values. The flags passed to resolveContent decide whether the record's
 * default subtitle, the call-to-action button and the label appear.
 */
package app.editorial2;

import androidx.compose.ui.platform.b2_2;

import app.binding.SourceBinding;
import app.challenge.share.ShareLookup;
import app.challenge2.ChallengeStatusChecker;
import app.coaching.strings.GarviDexFormatter;
import app.coaching.strings.EditorialLabels;
import app.garvidex.CoachingCardMapper;
import app.content5.QuizModelBase;
import app.editorial3.EditorialCardItem;
import app.editorial3.SolneZoInfo;
import app.editorial3.SolneZoInfoBase;
import livesession.SolneZo;
import livesession.SolneZoModel;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import app.random.ValueMap;
import app.repository.AppComponent;

import challenge.NextChallengeCalculator;

import validation.Preconditions;

import app.time.Clock;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialImageType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialThemeType;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.GetWeeklyChallengeUseCase;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.WeeklyChallengeFeedTemplate;
import co.sylavik.shared.util.ImmutablePair;
import co.sylavik.shared.util.RuntimeAssert;

import coaching.CoachingCard;

import solnezo.LiveDravoVioManager;

import ellevel.ElleVelProvider;

import text.TextFormatter;

import migration.AffectedUsersMigration;

import java.util.Collections;
import java.util.Optional;

/**
 * This class handles mapping {@link EditorialCardConfig} to {@link EditorialCardItem}
 */
public final class EditorialCardResolver {
    /**
     * Localizes every title and subtitle, including fallbacks taken from loaded records.
     */
    public final TextFormatter localizer;
    /**
     * Its source field supplies the repositories and DAOs that every content branch of
     * resolveContent queries.
     */
    public final SourceBinding contentSource;
    /**
     * Asked for the weekly live challenge of the day of week derived from a feed id.
     */
    public final GetWeeklyChallengeUseCase weeklyChallengeUseCase;
    /**
     * Decides whether a found challenge appears at all: a challenge that has not started yields an
     * empty result.
     */
    public final ChallengeStatusChecker challengeChecker;
    public final ShareLookup unlockPolicy;
    /**
     * Gives a weekly live challenge's status, which analyticsTracker then turns into a participant
     * count.
     */
    public final LiveDravoVioManager featureFlags;
    public final NextChallengeCalculator pageResolver;
    public final ElleVelProvider analyticsTracker;

    public final Clock themeProvider;
    public final GarviDexFormatter labelFormatter;
    public final EditorialLabels defaultLabels;
    /**
     * Evaluates the locked and done conditions of cards that carry no content id.
     */
    public final RuleEngine ruleEngine;
    /** The feed of a skill track that an automated live challenge card opens. */
    public final feed.FeedSources feedSources = new feed.FeedSources();

    /**
     * Only stores the collaborators, so construction does no repository or rule-engine work; every
     * lookup happens inside resolveContent.
     */
    public EditorialCardResolver(TextFormatter localizer,
                                 SourceBinding contentSource,
                                 GetWeeklyChallengeUseCase weeklyChallengeUseCase,
                                 ChallengeStatusChecker challengeChecker,
                                 ShareLookup unlockPolicy,
                                 LiveDravoVioManager featureFlags,
                                 NextChallengeCalculator pageResolver,
                                 ElleVelProvider analyticsTracker,
                                 Clock themeProvider,
                                 GarviDexFormatter labelFormatter,
                                 EditorialLabels defaultLabels,
                                 RuleEngine ruleEngine) {
        this.localizer = localizer;
        this.contentSource = contentSource;
        this.weeklyChallengeUseCase = weeklyChallengeUseCase;
        this.challengeChecker = challengeChecker;
        this.unlockPolicy = unlockPolicy;
        this.featureFlags = featureFlags;
        this.pageResolver = pageResolver;
        this.analyticsTracker = analyticsTracker;
        this.themeProvider = themeProvider;
        this.labelFormatter = labelFormatter;
        this.defaultLabels = defaultLabels;
        this.ruleEngine = ruleEngine;
    }

    /**
     * Large types make the training and dravoVio branches prefer the record's big image; BIG,
     * FULL_BLEED and NUMBERED return true, and any other type, including null, returns false.
     */
    public static boolean isLargeType(EditorialCardType cardType) {
        return cardType == EditorialCardType.BIG
                || cardType == EditorialCardType.FULL_BLEED
                || cardType == EditorialCardType.NUMBERED;
    }

    /**
     * Falls back to defaultText only when primary is null, then localizes whichever was chosen;
     * for example, a null primary with default "Stretch" localizes "Stretch". Callers pass a null
     * default when applyDefaultSubtitleIfMissing is false.
     */
    public final String localizeOrDefault(String primary, String defaultText) {
        String content = primary == null ? defaultText : primary;
        return localizer.localize(content);
    }

    /**
     * A config carrying several ids is handled by the first matching branch below, so trainingId
     * beats every other id, and a quizId is ignored whenever challengeId or feedId is set. The
     * flags only shape the item: applyDefaultSubtitleIfMissing lets the record's subtitle fill a
     * missing config subtitle, showButton requests the call-to-action, showLabel keeps or drops
     * the label, and isAutomatedCard is copied only in the GarviDexEntry and plain branches.
     */
    public final Optional<EditorialCardItem> resolveContent(EditorialCardConfig cardConfig,
                                                            EditorialCardType cardType,
                                                            EditorialFullBleedActionStyle fullBleedActionStyle,
                                                            boolean applyDefaultSubtitleIfMissing,
                                                            boolean showButton,
                                                            boolean showLabel,
                                                            boolean isAutomatedCard) {
        if (cardConfig.getTrainingId() != null) {
            String trainingId = cardConfig.getTrainingId();
            Preconditions.checkNotNull(trainingId,
                    "resolveTrainingContent can only be used for EditorialCardConfig with trainingId != null. Provided=%s",
                    cardConfig.toString());
            // An unknown trainingId yields an empty Optional rather than an exception, so the
            // caller has no card to show.
            return Optional.ofNullable(contentSource.source.getTrainingRepository().findByUid(trainingId))
                    .map(training -> {
                        // A config title overrides the training name, and either one is localized
                        // before display.
                        String title = localizer.localize(cardConfig.getTitle() != null ? cardConfig.getTitle() : training.getName());
                        String defaultSubtitle = applyDefaultSubtitleIfMissing ? training.get(Training.subtitle) : null;
                        String subtitle = localizeOrDefault(cardConfig.getSubtitle(), defaultSubtitle);
                        // Example: a BIG card for a training with a big image uses that image,
                        // while any other card type, or a training without a big image, uses the
                        // regular image. A config image overrides both just below.
                        String imageUrl = isLargeType(cardType)
                                && training.getBigImage() != null
                                ? training.getBigImage() : training.getImage();
                        if (cardConfig.getImage() != null) {
                            imageUrl = cardConfig.getImage();
                        }

                        // The CTA is shown only when it is requested and the flag ContentCardSource also reads is set.
                        // The flag is read after load() has been called.
                        boolean showCtaButton = false;
                        if (showButton) {
                            AffectedUsersMigration.load();
                            showCtaButton = AffectedUsersMigration.active;
                        }
                        // With showLabel false the label is null; otherwise, when b2_2.v0 is true
                        // for the config label, the shared default training label replaces it.
                        String label = !showLabel
                                ? null
                                : b2_2.v0(cardConfig.getLabel())
                                ? defaultLabels.trainingLabel
                                : cardConfig.getLabel();
                        // Training cards are always dark, take the training's placeholder colour
                        // as primary colour, and are marked as sphere exactly when the training is
                        // premium.
                        EditorialThemeType theme = EditorialThemeType.DARK;
                        String primaryColor = training.get(Training.placeholderColor);
                        boolean isSphere = training.isPremium();

                        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                        builder.image = imageUrl;
                        builder.title = title;
                        builder.subtitle = subtitle;
                        builder.label = label;
                        builder.theme = theme;
                        builder.primaryColor = primaryColor;
                        builder.isSphere = isSphere;
                        // The id stored on the item comes from the loaded record, not from the
                        // config.
                        builder.trainingId = training.getUid();
                        builder.deeplink = cardConfig.getDeeplink();
                        builder.parentCardType = cardType;
                        // Training and dravoVio items use the BIG image type, while GarviDex and
                        // entry items use NORMAL, whatever the card type.
                        builder.imageType = EditorialImageType.BIG;
                        builder.fullBleedActionStyle = fullBleedActionStyle;
                        builder.isWhatsNewType = cardConfig.getWhatsNewConfig() != null;
                        builder.showCtaButton = showCtaButton;
                        return new EditorialCardItem(builder);
                    });
        } else if (cardConfig.getGarviDexId() != null) {
            String garviDexId = cardConfig.getGarviDexId();
            Preconditions.checkNotNull(garviDexId,
                    "resolveGarviDexContent can only be used for EditorialCardConfig with garviDexId != null. Provided=%s",
                    cardConfig.toString());
            // A missing GarviDex record yields an empty result.
            return Optional.ofNullable(contentSource.source.getGarviDexDao().find(garviDexId))
                    .map(garviDex -> {
                        String title = localizer.localize(cardConfig.getTitle() != null? cardConfig.getTitle() : garviDex.getTitle());
                        String defaultSubtitle = applyDefaultSubtitleIfMissing ? garviDex.get(GarviDex.subtitleColumn) : null;
                        String subtitle = localizeOrDefault(cardConfig.getSubtitle(), defaultSubtitle);
                        // A GarviDex offers no big image here, so the card type does not affect
                        // the image choice; only a config image overrides the record's image.
                        String imageUrl = cardConfig.getImage() != null ? cardConfig.getImage() : garviDex.getImageUrl();
                        boolean showCtaButton = false;
                        if (showButton) {
                            AffectedUsersMigration.load();
                            showCtaButton = AffectedUsersMigration.active;
                        }
                        String label = !showLabel
                                ? null
                                : b2_2.v0(cardConfig.getLabel())
                                ? defaultLabels.garviDexLabel
                                : cardConfig.getLabel();
                        EditorialThemeType theme = EditorialThemeType.DARK;
                        String primaryColor = garviDex.getColor();

                        // The coaching card is built from the GarviDex alone, with empty or false
                        // options, and only its video content is used, becoming the item's video.
                        final CoachingCard coachingCard = CoachingCardMapper.buildCard(garviDex, Optional.empty(), false, null, null, false);

                        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                        builder.image = imageUrl;
                        builder.title = title;
                        builder.subtitle = subtitle;
                        builder.label = label;
                        builder.theme = theme;
                        builder.primaryColor = primaryColor;
                        builder.isSphere = false;
                        builder.garviDexId = garviDex.getUid();
                        builder.deeplink = cardConfig.getDeeplink();
                        builder.parentCardType = cardType;
                        builder.imageType = EditorialImageType.NORMAL;
                        builder.fullBleedActionStyle = fullBleedActionStyle;
                        builder.isWhatsNewType = cardConfig.getWhatsNewConfig() != null;
                        builder.showCtaButton = showCtaButton;
                        builder.videoContent = coachingCard.videoContent;
                        return new EditorialCardItem(builder);
                    });
        } else if (cardConfig.getGarviDexEntryId() != null) {
            // Called before the two synchronous DAO lookups that follow, which run outside any
            // Optional chain.
            RuntimeAssert.assertInBackground();
            String garviDexEntryId = cardConfig.getGarviDexEntryId();
            Preconditions.checkNotNull(garviDexEntryId,
                    "resolveGarviDexEntryContent can only be used for EditorialCardConfig with garviDexEntryId != null. Provided=%s",
                    cardConfig.toString());
            AppComponent repositories = contentSource.source;
            // The entry is found by id and its parent GarviDex by the entry's GarviDex id. If
            // either is missing the result is empty.
            GarviDexEntry entry = repositories.getCriterionDao().find(garviDexEntryId);
            Optional<ImmutablePair<GarviDexEntry, GarviDex>> entryWithSeries;
            if (entry == null) {
                entryWithSeries = Optional.empty();
            } else {
                GarviDex series = repositories.getGarviDexDao().find(entry.getGarviDexId());
                if (series == null) {
                    entryWithSeries = Optional.empty();
                } else {
                    entryWithSeries = Optional.of(new ImmutablePair<>(entry, series));
                }
            }
            return entryWithSeries
                    .map(pair -> {
                        GarviDexEntry garviDexEntry = pair.first;
                        GarviDex garviDex = pair.second;
                        // Entry cards use different fallbacks: the entry's subtitle becomes the
                        // title and the parent GarviDex title the subtitle. The record value is
                        // used whatever applyDefaultSubtitleIfMissing says.
                        String title = localizer.localize(cardConfig.getTitle() != null
                                ? cardConfig.getTitle() 
                                : garviDexEntry.getSubtitle());
                        String subtitle = localizer.localize(cardConfig.getSubtitle() != null
                                ? cardConfig.getSubtitle() 
                                : garviDex.getTitle());
                        // Image priority is the config image, then the entry's image asset, then
                        // the parent GarviDex image.
                        String imageUrl = garviDexEntry.getImageAsset() != null
                                ? garviDexEntry.getImageAsset() 
                                : garviDex.getImageUrl();
                        if (cardConfig.getImage() != null) {
                            imageUrl = cardConfig.getImage();
                        }

                        // NUMBERED cards ask the formatter for the weekly form of the entry label.
                        boolean isWeekly = cardType == EditorialCardType.NUMBERED;
                        // Here any non-null config label is kept as given; only a null one falls
                        // back to the formatted entry label.
                        String label = !showLabel
                                ? null
                                : cardConfig.getLabel() != null 
                                ? cardConfig.getLabel()
                                : labelFormatter.formatEntry(garviDexEntry, isWeekly);
                        EditorialThemeType theme = EditorialThemeType.DARK;
                        String primaryColor = garviDex.getColor();

                        // Layout variant 0 is used whenever the config has no pick content.
                        final int layoutVariant = cardConfig.getPickContent() != null ? cardConfig.getPickContent().getLayoutVariant() : 0;

                        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                        builder.title = title;
                        builder.subtitle = subtitle;
                        builder.label = label;
                        builder.image = imageUrl;
                        builder.primaryColor = primaryColor;
                        builder.theme = theme;
                        builder.isSphere = false;
                        builder.garviDexEntryId = garviDexEntry.getUid();
                        builder.parentCardType = cardType;
                        builder.imageType = EditorialImageType.NORMAL;
                        builder.fullBleedActionStyle = fullBleedActionStyle;
                        // Entry cards always show the CTA, ignoring showButton and the migration
                        // flag, and set no deeplink or what's-new flag.
                        builder.showCtaButton = true;
                        builder.isAutomated = isAutomatedCard;
                        builder.layoutVariant = layoutVariant;
                        return new EditorialCardItem(builder);
                    });
        } else if (cardConfig.getDravoVioId() != null) {
            String dravoVioId = cardConfig.getDravoVioId();
            Preconditions.checkNotNull(dravoVioId,
                    "resolveDravoVioContent can only be used for EditorialCardConfig with dravoVioId != null. Provided=%s",
                    cardConfig.toString());
            // A missing dravoVio record yields an empty result.
            return Optional.ofNullable(contentSource.source.getChallengeRepository().find(dravoVioId))
                    .map(dravovio -> {
                        String title = localizer.localize(cardConfig.getTitle() != null ? cardConfig.getTitle() : dravovio.getTitle());
                        String defaultSubtitle = applyDefaultSubtitleIfMissing ? dravovio.getSubtitle() : null;
                        String subtitle = localizeOrDefault(cardConfig.getSubtitle(), defaultSubtitle);
                        String imageUrl = isLargeType(cardType)
                                        && dravovio.getBigImage() != null
                                    ? dravovio.getBigImage() : dravovio.getImage();
                        if (cardConfig.getImage() != null) {
                            imageUrl = cardConfig.getImage();
                        }
                        boolean showCtaButton = false;
                        if (showButton) {
                            AffectedUsersMigration.load();
                            showCtaButton = AffectedUsersMigration.active;
                        }
                        String label = !showLabel
                                ? null
                                : b2_2.v0(cardConfig.getLabel())
                                ? defaultLabels.dravoVioLabel
                                : cardConfig.getLabel();
                        EditorialThemeType theme = EditorialThemeType.DARK;
                        String primaryColor = dravovio.getColor();
                        String ctaColor = dravovio.getCtaColor();
                        // Only records of type SPHERE are marked as sphere. Among the dark-themed
                        // branches, only dravoVio items also carry a CTA colour.
                        boolean isSphere = dravovio.getType() == DravoVioType.SPHERE;

                        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                        builder.image = imageUrl;
                        builder.title = title;
                        builder.subtitle = subtitle;
                        builder.label = label;
                        builder.theme = theme;
                        builder.primaryColor = primaryColor;
                        builder.ctaColor = ctaColor;
                        builder.isSphere = isSphere;
                        builder.dravoVioId = dravovio.getUid();
                        builder.deeplink = cardConfig.getDeeplink();
                        builder.parentCardType = cardType;
                        builder.imageType = EditorialImageType.BIG;
                        builder.fullBleedActionStyle = fullBleedActionStyle;
                        builder.isWhatsNewType = cardConfig.getWhatsNewConfig() != null;
                        builder.showCtaButton = showCtaButton;
                        return new EditorialCardItem(builder);
                    });
        } else if (cardConfig.getChallengeId() == null && cardConfig.getFeedId() == null
                && cardConfig.getQuizId() != null) {
            String quizId = cardConfig.getQuizId();
            Preconditions.checkNotNull(quizId,
                    "resolveQuizContent can only be used for EditorialCardConfig with quizId != null. Provided=%s",
                    cardConfig.toString());
            return Optional.ofNullable(contentSource.source.getQuizRepository().getQuiz(quizId))
                    .map(quiz -> {
                        String title = localizer.localize(cardConfig.getTitle() != null ? cardConfig.getTitle() : quiz.getTitle());
                        String defaultSubtitle = applyDefaultSubtitleIfMissing ? quiz.getSubtitle() : null;
                        String subtitle = localizeOrDefault(cardConfig.getSubtitle(), defaultSubtitle);
                        String imageUrl = cardConfig.getImage() != null ? cardConfig.getImage() : quiz.getImageUri();
                        String label = !showLabel
                                ? null
                                : b2_2.v0(cardConfig.getLabel())
                                ? defaultLabels.quizLabel
                                : cardConfig.getLabel();
                        EditorialThemeType theme = EditorialThemeType.DARK;

                        // Quiz items take the quiz accent as primary colour, use the BIG image
                        // type and set no CTA button or sphere flag.
                        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                        builder.image = imageUrl;
                        builder.title = title;
                        builder.subtitle = subtitle;
                        builder.label = label;
                        builder.theme = theme;
                        builder.quizId = quiz.getId();
                        builder.primaryColor = quiz.getAccentColor();
                        builder.deeplink = cardConfig.getDeeplink();
                        builder.parentCardType = cardType;
                        builder.imageType = EditorialImageType.BIG;
                        builder.fullBleedActionStyle = fullBleedActionStyle;
                        builder.isWhatsNewType = cardConfig.getWhatsNewConfig() != null;
                        return new EditorialCardItem(builder);
                    });
        } else if (cardConfig.getChallengeId() != null || cardConfig.getFeedId() != null) {
            final Optional<SolneZo> weeklyChallenge;
            Optional<Dravovio> challenge;
            if (cardConfig.getFeedId() != null) {
                // The feed id becomes a template whose day of week selects the weekly live
                // challenge. If there is none for that day, the result is empty before any
                // repository lookup.
                WeeklyChallengeFeedTemplate feedTemplate = new WeeklyChallengeFeedTemplate(cardConfig.getFeedId());
                weeklyChallenge = weeklyChallengeUseCase.execute(feedTemplate.getDayOfWeek());
                if (!weeklyChallenge.isPresent()) {
                    return Optional.empty();
                }
                challenge = weeklyChallenge.flatMap(weekly -> {
                    // The weekly challenge is cast to SolneZoModel to read its dravoVio id, which
                    // is then looked up like a plain challengeId. A missing record empties the
                    // result.
                    String solneZoId = ((SolneZoModel) weekly).dravoVioId;
                    return Optional.ofNullable(contentSource.source.getChallengeRepository().find(solneZoId));
                });
            } else {
                weeklyChallenge = Optional.empty();
                String challengeId = cardConfig.getChallengeId();
                Preconditions.checkNotNull(challengeId,
                        "resolveChallengeContent can only be used for EditorialCardConfig with challengeId != null. Provided=%s",
                        cardConfig.toString());
                challenge = Optional.ofNullable(contentSource.source.getChallengeRepository().find(challengeId));
            }

            // A found challenge that challengeChecker reports as not started is filtered out, so
            // no item is produced for it.
            return challenge.filter(challengePair -> challengeChecker.hasChallengeStarted(challengePair.getUid()))
                    .map(challengePair -> {
                        // Live info exists only for weekly challenges: the live challenge with its
                        // status and participant count, and the track's CTA colour, as the
                        // automated challenge cards build it (AutomatedChallengeCardResolver).
                        Optional<SolneZoInfoBase> solneZoInfo = weeklyChallenge.map(wc -> {
                            // The status is read first because the participant count is computed
                            // for that status.
                            SolneZoStatus status = featureFlags.getStatus(wc);
                            int participants = analyticsTracker.getParticipantsForStatus(wc, status);
                            return new SolneZoInfo(status, wc, participants, challengePair.getCtaColor());
                        });

                        String title = localizer.localize(cardConfig.getTitle() != null ? cardConfig.getTitle() : challengePair.getTitle());
                        String defaultSubtitle = applyDefaultSubtitleIfMissing ? challengePair.getSubtitle() : null;
                        String subtitle = localizeOrDefault(cardConfig.getSubtitle(), defaultSubtitle);
                        String imageUrl = cardConfig.getImage() != null ? cardConfig.getImage() : challengePair.getImage();
                        // With showLabel false the label is null. Otherwise a label for which
                        // b2_2.v0 is true is replaced by the weekly default when a live challenge
                        // was found, and by the plain challenge default when not.
                        String label = cardConfig.getLabel();
                        boolean isSolneZo = weeklyChallenge.isPresent();
                        if (showLabel) {
                            if (b2_2.v0(label)) {
                                if (isSolneZo) {
                                    label = b2_2.v0(label) ? defaultLabels.solneZoLabel : label;
                                } else {
                                    label = b2_2.v0(label) ? defaultLabels.challengeLabel : label;
                                }
                            }
                        } else {
                            label = null;
                        }
                        // Challenge cards are the only content cards with the LIGHT theme, and
                        // they set no image type.
                        EditorialThemeType theme = EditorialThemeType.LIGHT;
                        String primaryColor = challengePair.getColor();
                        String ctaColor = challengePair.getCtaColor();

                        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
                        builder.image = imageUrl;
                        builder.title = title;
                        builder.subtitle = subtitle;
                        builder.label = label;
                        builder.theme = theme;
                        builder.primaryColor = primaryColor;
                        builder.ctaColor = ctaColor;
                        builder.challengeId = challengePair.getUid();
                        builder.deeplink = cardConfig.getDeeplink();
                        builder.solneZoInfo = solneZoInfo;
                        builder.parentCardType = cardType;
                        // showButton is used directly here, without the migration flag that the
                        // training, GarviDex and dravoVio branches consult.
                        builder.showCtaButton = showButton;
                        builder.fullBleedActionStyle = fullBleedActionStyle;
                        builder.isWhatsNewType = cardConfig.getWhatsNewConfig() != null;
                        return new EditorialCardItem(builder);
                    });
        } else {
            // since this editorial card doesn't have content we simply render the protocol with
            // all the display logic required
            String title = localizer.localize(cardConfig.getTitle());
            String subtitle = localizer.localize(cardConfig.getSubtitle());
            // Each condition is evaluated only when present, against an empty value map; a missing
            // condition leaves the card unlocked and not done.
            String lockedCondition = cardConfig.getLockedCondition();
            boolean isLocked = false;
            if (lockedCondition != null) {
                isLocked = ruleEngine.evaluate(cardConfig.getLockedCondition(), new ValueMap(Collections.emptyMap()));
            }
            boolean isDone = false;
            String doneCondition = cardConfig.getDoneCondition();
            if (doneCondition != null) {
                isDone = ruleEngine.evaluate(cardConfig.getDoneCondition(), new ValueMap(Collections.emptyMap()));
            }
            final EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
            builder.cardId = cardConfig.getCardId();
            builder.image = cardConfig.getImage();
            builder.stackedImages = cardConfig.getStackedImages();
            builder.title = title;
            builder.subtitle = subtitle;
            // With showLabel false the builder's label is never set. Infographic cards swap a
            // label for which b2_2.v0 is true for the infographic default, and other cards keep
            // the config label.
            if (showLabel) {
                if (cardConfig.isInfographic()) {
                    String label = cardConfig.getLabel();
                    builder.label = b2_2.v0(label) ? defaultLabels.infographicLabel : label;
                } else {
                    builder.label = cardConfig.getLabel();
                }
            }
            // Theme, primary colour, image and stacked images come straight from the config; in
            // this branch only title and subtitle pass through the localizer.
            builder.theme = cardConfig.getTheme();
            builder.primaryColor = cardConfig.getPrimaryColor();
            builder.deeplink = cardConfig.getDeeplink();
            builder.parentCardType = cardType;
            builder.fullBleedActionStyle = fullBleedActionStyle;
            builder.isWhatsNewType = cardConfig.getWhatsNewConfig() != null;
            builder.isAutomated = isAutomatedCard;
            builder.isLocked = isLocked;
            builder.isDone = isDone;
            // This branch always returns a present item, even when the config sets no title or
            // subtitle.
            return Optional.of(new EditorialCardItem(builder));
        }
    }
}

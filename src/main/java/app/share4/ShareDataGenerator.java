/*
 * Builds a ShareData for a ShareOption2 by combining the share config stored under the target's
 * key with type-specific data read from repositories, then optionally downloads a share image.
 * loadShareConfigAndBuildData is the entry point. It resolves the config, falling back to the
 * default config, and applies image and presentation overrides from the target. It then switches
 * on the share type to attach one kind of data, then fills placeholders in the share image and
 * downloads it. buildShareUrl, getCircle, getDravoVioShareData and getDefaultDravoVioPair are
 * helpers called from the switch branches. It returns null when no configs exist, or when the
 * image download fails and the option needs an image.
 */
package app.share4;

import com.google.common.base.Preconditions;

import androidx.compose.ui.platform.b2_2;

import app.circle2.CircleConfig;

import deeplinks.DeepLinkHandlerManager;

import app.language.LanguageSelector;

import app.repository.AppComponent;

import app.share2.CircleShareOption;
import shareoptions.DailyPledgeOption;
import app.share2.SolneZoShareOption;
import app.share2.ImageMetaData;
import app.share2.PictureShareOption;
import app.share2.ShareButtonConfig;
import app.share2.ShareOption2;
import app.share2.ShareTarget;
import app.share2.UrlShareOption;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareConfigs;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.ShareDataType;
import co.sylavik.shared.config.share.model.ShareOption;
import co.sylavik.shared.config.share.model.UrlMetaData;
import co.sylavik.shared.config.share.model.data.CircleShareData;
import co.sylavik.shared.config.share.model.data.DailyCoachingShareData;
import co.sylavik.shared.config.share.model.data.DailyPledgeShareData;
import co.sylavik.shared.config.share.model.data.SolneZoShareData;
import co.sylavik.shared.config.share.model.data.PictureShareData;
import co.sylavik.shared.config.share.model.data.SkillGoalShareData;
import co.sylavik.shared.config.share.model.data.SkillLevelShareData;
import co.sylavik.shared.config.share.model.data.DravoVioShareData;
import co.sylavik.shared.config.share.model.data.UrlShareData;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.mvp.deeplink.share.ShareDeeplinkRouter;
import co.sylavik.shared.util.ImmutablePair;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import feedid.FeedIdFactory;

import content.ContentItem;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import feed.DravoVioFeed;
import livefeed.LiveFeed;

import solnezo.LiveDravoVioManager;

import pledge.model.PledgeInfo;

import config.ConfigHolder;

import co.sylavik.shared.config.share.model.ShareOptionPresentation;
import com.google.common.base.Supplier;
import r80.s_2;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Objects;
import java.util.Optional;

/**
 * Generates {@link ShareData} for a given {@link ShareOption2}.
 */
public final class ShareDataGenerator {
    // region Fields
    private static final String TAG = "ShareDataGenerator";

    /**
     * Turns the resolved share image path into a local file path through downloadImage; used only
     * in the image step after the type switch.
     */
    public final DeepLinkHandlerManager imageDownloader;
    /**
     * Supplies a per-type provider whose fillPlaceholders resolves the config's share image
     * template against the partly built ShareData.
     */
    public final ShareDeeplinkRouter shareProviderFactory;
    /**
     * Source of every repository and store lookup in the branches and helpers; several of these
     * calls are guarded by background-thread assertions.
     */
    public final AppComponent repository;
    /**
     * Base for every link built here (skill level images, share URLs, live challenge, coaching and
     * circle links); it is fixed in the constructor.
     */
    public final String shareBaseUrl;
    /**
     * Its language tag decides whether buildShareUrl adds a lang query.
     */
    public final LanguageSelector localeProvider;

    /**
     * Each call to get() in loadShareConfigAndBuildData yields the configs; an empty Optional
     * makes that method return null.
     */
    public final Supplier<Optional<ShareConfigs>> shareConfigs;
    /**
     * Used only by the LIVE_CHALLENGE branch to find the last joined feed and to map a feed key to
     * a challenge id.
     */
    public final LiveDravoVioManager solneZoManager;
    // endregion

    // region Constructors
    public ShareDataGenerator(ConfigHolder configHolder,
                              DeepLinkHandlerManager imageDownloader,
                              AppComponent repository,
                              LiveDravoVioManager solneZoManager,
                              ShareDeeplinkRouter shareProviderFactory,
                              LanguageSelector localeProvider) {
        this.imageDownloader = imageDownloader;
        this.repository = repository;
        this.shareBaseUrl = "https://share.example/";
        this.shareConfigs = s_2.a(configHolder::getShareConfigs);
        this.solneZoManager = solneZoManager;
        this.shareProviderFactory = shareProviderFactory;
        this.localeProvider = localeProvider;
    }
    // endregion

    /**
     * Gets the {@link ShareConfigs} and builds {@link ShareData} for the given {@link ShareOption2}.
     * Downloads the share image of the ShareData if it has one.
     */
    public final ShareData loadShareConfigAndBuildData(ShareOption2 shareOption) throws URISyntaxException {
        // Precondition: must run off the main thread, because the branches below block on
        // repository and network results.
        RuntimeAssert.assertInBackground("loadShareConfigAndBuildData: should be performed in Background Thread.");

        ShareTarget target = shareOption.getTarget();
        Optional<ShareConfigs> shareConfigsOptional = shareConfigs.get();

        if (!shareConfigsOptional.isPresent()) {
            // No configs at all: callers must handle a null result.
            return null;
        }
        // The null check below tests the value returned by Config.copy, and all later setters act
        // on that returned config.
        ShareConfigs.Config config = ShareConfigs.Config.copy(shareConfigsOptional.get().getConfigForKey(target.getKey()));
        // Parsed from the target's option value; it decides the Instagram image fallbacks and
        // whether a failed download aborts the share.
        ShareOption shapeOption = ShareOption.fromDeeplinkValue(target.getOptionValue());
        if (config == null) {
            Ln.wtf(TAG, "No ShareData for key=[ %s ]. Falling back to the default config.", target.getKey());
            // Logged with wtf because a missing key is unexpected, but the share still proceeds
            // with the default config.
            config = ShareConfigs.Config.copy(shareConfigsOptional.get().getDefaultConfig());
        }
        // Id, tracker id, option and key are set for every type; each switch branch then adds its
        // own data.
        ShareData.Builder builder = new ShareData.Builder().withId(shareConfigsOptional.get().getShareId())
                .withTrackerId(shareConfigsOptional.get().getTrackerId())
                .withOption(shapeOption)
                .withKey(target.getKey());

        String overridingImage = target.getImage();
        // A target image overrides all three image fields at once, so a target image X makes the
        // share image, social image and preview all X.
        if (b2_2.t0(overridingImage)) {
            config.setShareImage(overridingImage);
            config.setSocialSi(overridingImage);
            config.setImagePreview(overridingImage);
        }

        String presentation = target.getPresentation();
        if (b2_2.t0(presentation)) {
            // Uppercased so a lower-case value still matches the enum constant name; a value
            // matching no constant makes valueOf throw IllegalArgumentException.
            config.setPresentation(ShareOptionPresentation.valueOf(presentation.toUpperCase()));
        }

        // Branches below may still call setShareImage on config, and the image step after the
        // switch reads config.getShareImage() directly.
        builder.withConfig(config);

        // Its meaning depends on the type: a skill level id, a track id, a goal id, a feed id or
        // placeholder, a coaching uid, or the shared URL itself.
        String link = shareOption.getLink();

        switch (shareOption.getType()) {
            case SKILL_LEVEL: {
                RuntimeAssert.assertInBackground();
                SkillLevel skillLevel = repository.getGoalRepository().find(link);
                if (skillLevel == null) {
                    // Fall back to the current skill level
                    RuntimeAssert.assertInBackground();
                    // The fallback takes the in-progress skill level of the account's current
                    // track and finds it again by its uid.
                    final String skillLevelIdFallback = repository.getGoalRepository().findInProgress(repository.getRitualRepository().getCurrentDravoVioId()).getUid();
                    skillLevel = repository.getGoalRepository().find(skillLevelIdFallback);
                }
                final DeepLinkParams deepLinkParams = DeepLinkParser.create(shareBaseUrl);
                // With a skill level uid abc the image link becomes the base followed by
                // i/abc.jpg.
                deepLinkParams.appendPath("i", skillLevel.getUid() + ".jpg");

                final String dynamicImage = deepLinkParams.build();
                // The share URL comes from buildShareUrl, so it carries a lang query for non-en
                // language tags.
                final SkillLevelShareData skillLevelShareData = new SkillLevelShareData(skillLevel, dynamicImage, buildShareUrl(skillLevel));

                builder.withSkillLevelData(skillLevelShareData);

                String fallbackImage = skillLevel.getHeadlineImage();
                // Only for Instagram and Instagram Stories, when b2_2.v0 accepts the current share
                // image and b2_2.t0 accepts the headline image, the headline image becomes the
                // share image.
                if (
                        (shapeOption == ShareOption.INSTAGRAM || shapeOption == ShareOption.INSTAGRAM_STORIES)
                        && b2_2.v0(config.getShareImage())
                        && b2_2.t0(fallbackImage)) {
                    config.setShareImage(fallbackImage);
                }
                break;
            }
            case SKILL_TRACK: {
                // The link may be null here; getDravoVioShareData then falls back to the default
                // track pair.
                final DravoVioShareData dravoVioData = getDravoVioShareData(link);
                // Whether the share is context-aware follows the same check on the link that
                // decides whether getDravoVioShareData uses the link or the account's default
                // track.
                final boolean isContextAwareShareExperience = b2_2.t0(link);
                builder
                        .withDravoVioData(dravoVioData)
                        .withIsContextDravoVio(isContextAwareShareExperience);
                break;
            }
            case SKILL_GOAL: {
                // SKILL_GOAL needs the link; a null link throws NullPointerException with this
                // message.
                Preconditions.checkNotNull(link, "expected ID to be not null for SKILL_GOAL share");
                RuntimeAssert.assertInBackground();
                final SkillGoal skillGoal = repository.getSkillGoalRepository().find(link);
                // The same link serves both the skill goal lookup and the findGoal lookup that
                // feeds the share URL.
                final String shareUrl = buildShareUrl(repository.getGoalRepository().findGoal(link));
                builder.withSkillGoalShareData(new SkillGoalShareData(skillGoal, shareUrl));
                break;
            }
            case LIVE_CHALLENGE:
                Objects.requireNonNull(link);
                // Any other option class throws IllegalStateException before the cast.
                Preconditions.checkState(shareOption instanceof SolneZoShareOption);
                final SolneZoShareOption solneZoOption = (SolneZoShareOption) shareOption;
                final String feedId;
                // The placeholder stands for the last joined live challenge feed
                if ("{{FEED_ID}}".equals(link)) {
                    final Optional<LiveFeed> lastJoinedFeedIdOptional = solneZoManager.getLastJoinedFeedId();
                    if (!lastJoinedFeedIdOptional.isPresent()) {
                        // The placeholder cannot be resolved when no live feed was joined, so the
                        // whole share fails with IllegalArgumentException.
                        throw new IllegalArgumentException("Trying to share a a current live dravovio but there is none");
                    }
                    final LiveFeed lastJoinedFeedId = lastJoinedFeedIdOptional.get();
                    String idToShare;
                    // For a live journey's feed the skill track's id is shared rather than the
                    // dated feed id getId() gives.
                    if (lastJoinedFeedId instanceof DravoVioFeed) {
                        idToShare = ((DravoVioFeed) lastJoinedFeedId).dravoVioId;
                    } else {
                        idToShare = lastJoinedFeedId.getId();
                    }
                    feedId = idToShare;
                } else {
                    feedId = link;
                }
                Ln.d(TAG, "Sharing live challenge with %s", feedId);

                // The feed id string is turned back into a feed key so the manager can map it to
                // the underlying challenge id.
                final LiveFeed challengeKey = FeedIdFactory.create(feedId);
                final Optional<String> challengeIdOpt = solneZoManager.getChallengeId(challengeKey);

                if (!challengeIdOpt.isPresent()) {
                    // Without a challenge id there is no track data to share, so this throws
                    // instead of building a partial share.
                    throw new IllegalArgumentException(String.format("Cannot share feedId: %s, unable to get underlying Challenge ID", feedId));
                }

                final String challengeId = challengeIdOpt.get();

                final String source = solneZoOption.getSource();
                final DeepLinkParams shareLink = DeepLinkParser.create(shareBaseUrl);
                // The link has path "main" and the queries solneZoFeedId and
                // onboarding=live_challenge. The source query is added only when source passes the
                // check below.
                shareLink.appendPath("main");
                shareLink.addQuery("solneZoFeedId", feedId);
                shareLink.addQuery("onboarding", "live_challenge");
                if (b2_2.t0(source)) {
                    shareLink.addQuery("source", source);
                }
                // The live challenge data keeps the feed id, while the track data below is looked
                // up by the challenge id.
                final SolneZoShareData solneZoShareData = new SolneZoShareData(shareLink.build(), feedId);
                final DravoVioShareData dravoVioData = getDravoVioShareData(challengeId);
                // Always true here, unlike SKILL_TRACK, where it follows the link check.
                final boolean isContextAwareShareExperience = true;

                builder.withDravoVioData(dravoVioData)
                        .withIsContextDravoVio(isContextAwareShareExperience)
                        .withSolneZoData(solneZoShareData);
                break;
            case DAILY_COACHING:
                Objects.requireNonNull(link);
                RuntimeAssert.assertInBackground();
                // Looked up by the link as a uid; whatever the store returns, including null, goes
                // into the share data.
                final DailyCoaching dailyCoach = repository.getCoachingStore().findByUid(link);

                final DeepLinkParams deepLinkParams = DeepLinkParser.create(shareBaseUrl);
                // The image link is the same dailyCoaching path for every coaching item; it does
                // not depend on the link.
                deepLinkParams.appendPath("dailyCoaching");

                final String dynamicImage = deepLinkParams.build();
                final DailyCoachingShareData dailyCoachingShareData = new DailyCoachingShareData(dailyCoach, dynamicImage);
                builder.withDailyCoachingData(dailyCoachingShareData);
                break;
            case CIRCLE:
                Objects.requireNonNull(link);
                Preconditions.checkState(shareOption instanceof CircleShareOption);
                final CircleShareOption circleOption = (CircleShareOption) shareOption;
                // The circle id comes from the option itself; the link is only required to be
                // non-null.
                final String circleId = circleOption.getCircleId();

                // getCircle returns null on any failure, and that null is passed into
                // CircleShareData.
                final CircleConfig circle = getCircle(circleId);
                final DeepLinkParams circleLink = DeepLinkParser.create(shareBaseUrl);
                // With circle id 42 the link becomes the base followed by circles/feed/42.
                circleLink.appendPath("circles", "feed", circleId);
                final String circleUrl = circleLink.build();
                final CircleShareData circleShareData = new CircleShareData(circle, circleUrl);

                builder.withCircleData(circleShareData);
                break;
            case DAILY_PLEDGE:
                Objects.requireNonNull(link);
                Preconditions.checkState(shareOption instanceof DailyPledgeOption);
                final DailyPledgeOption dailyPledgeOption = (DailyPledgeOption) shareOption;
                final String pledgeDate = dailyPledgeOption.getDate();
                final String pledgeCircleId = dailyPledgeOption.getCircleId();

                PledgeInfo pledge;
                try {
                    // Fetch pledge from local cache
                    Optional<ContentItem> cachedContentItem = CollectionUtils.awaitResult(repository.getFeedRepository()
                            .loadLikers(pledgeDate, pledgeCircleId));

                    if (cachedContentItem.isPresent()) {
                        pledge = cachedContentItem.get().getPledgeInfo();
                    } else {
                        // Fetch pledge from remote
                        Optional<ContentItem> remoteContentItem = CollectionUtils.awaitResult(repository.getFeedRepository()
                                .loadLikersRefreshed(pledgeDate, pledgeCircleId));

                        if (remoteContentItem.isPresent()) {
                            pledge = remoteContentItem.get().getPledgeInfo();
                        } else {
                            pledge = null;
                        }
                    }
                } catch (Exception e) {
                    // The circle post was probably not cached on local storage and/or backend is down
                    Ln.e(TAG, e, "Failed to get circle post from cache and remote. Probably a network issue.");
                    // Any exception from either load leaves pledge null, so the share is still
                    // built with a null pledge.
                    pledge = null;
                }

                // The circle is fetched regardless of whether the pledge was found.
                CircleConfig pledgeCircle = getCircle(pledgeCircleId);

                final DailyPledgeShareData dailyPledgeShareData = new DailyPledgeShareData(pledge, pledgeCircle);
                builder.withDailyPledgeData(dailyPledgeShareData);
                break;

            case URL:
                // Unlike the checkState guards above, a wrong option class here throws
                // IllegalArgumentException.
                Preconditions.checkArgument(shareOption instanceof UrlShareOption);
                final UrlShareOption urlShareOption = (UrlShareOption) shareOption;
                final UrlMetaData urlMetaData = urlShareOption.getMetaData();
                final ShareButtonConfig shareButton = urlShareOption.getShareButton();
                final String title = urlMetaData.getTitle();
                final String description = urlMetaData.getDescription();
                final String image = urlMetaData.getImage();
                // For URL shares the link is the shared URL itself, paired with the option's
                // metadata and button config.
                final UrlShareData urlShareData = new UrlShareData(link, title, description, image, shareButton);
                builder.withUrlData(urlShareData);

                String imageUrl = urlMetaData.getImage();
                // Same Instagram fallback as SKILL_LEVEL, but using the URL metadata image instead
                // of a headline image.
                if (
                        (shapeOption == ShareOption.INSTAGRAM || shapeOption == ShareOption.INSTAGRAM_STORIES)
                                && b2_2.v0(config.getShareImage())
                                && b2_2.t0(imageUrl)) {
                    config.setShareImage(imageUrl);
                }
                break;

            case PICTURE:
                // PICTURE has no Instagram image fallback; only the config or target image is
                // used.
                Preconditions.checkArgument(shareOption instanceof PictureShareOption);

                final PictureShareOption pictureShareOption = (PictureShareOption) shareOption;
                final UrlMetaData pictureMetaData = pictureShareOption.getMetaData();
                final ShareButtonConfig pictureShareButton = pictureShareOption.getShareButton();
                final ImageMetaData pictureInfo = pictureShareOption.getPictureInfo();
                final String pictureTitle = pictureMetaData.getTitle();
                final String pictureDescription = pictureMetaData.getDescription();
                final String pictureImage = pictureMetaData.getImage();
                final PictureShareData pictureShareData = new PictureShareData(
                        link,
                        pictureTitle,
                        pictureDescription,
                        pictureImage,
                        pictureShareButton,
                        pictureInfo
                );
                builder.withPictureData(pictureShareData);
                break;
            default:
                // In release builds an unhandled type continues with no type-specific data on the
                // builder.
                RuntimeAssert.crashInDebug("Unhandled share type: %s", shareOption.getType());
        }


        try {
            String image = config.getShareImage();
            // The image step is skipped entirely when the config has no share image.
            if (image != null) {
                // A provisional build lets the provider fill placeholders from the type data; the
                // builder stays in use and is built again at the end.
                ShareData tempShareData = builder.build();
                ShareDataType type = shareOption.getType();
                String shareImagePath = shareProviderFactory.getProvider(type)
                        .fillPlaceholders(tempShareData, image);
                if (b2_2.t0(shareImagePath)) {
                    // The download runs when b2_2.C0 accepts the path or the path names an
                    // existing local file; otherwise only a wtf log is written.
                    if (b2_2.C0(shareImagePath) || new File(shareImagePath).exists()) {
                        Optional<String> ldImage = imageDownloader.downloadImage(shareImagePath);
                        // An empty download result leaves no image file path, and the share is
                        // still returned.
                        if (ldImage.isPresent()) {
                            builder.withShareImageFilePath(ldImage.get());
                        }
                    } else {
                        Ln.wtf(TAG, "Failed to parse share image url=[ %s ]", shareImagePath);
                    }
                }
            }
        } catch (ApiException e) {
            Ln.e(TAG, e, "Failed to download image from url=[ %s ]", config.getShareImage());
            // Only options whose needsImage is true abort with null; all others fall through and
            // return data without an image file.
            if (shapeOption.needsImage()) {
                return null;
            }
        }

        // A second build picks up the image file path set above, if any.
        return builder.build();
    }

    /**
     * Builds the base link followed by s/<uid>, and adds a lang query unless the language tag
     * equals en exactly; for example de adds lang=de, and en-US also adds lang=en-US.
     */
    public final String buildShareUrl(SkillLevel skillLevel) throws URISyntaxException {
        final DeepLinkParams deepLinkParams = DeepLinkParser.create(shareBaseUrl);
        deepLinkParams.appendPath("s", skillLevel.getUid());
        if (!localeProvider.getLanguageTag().equals("en")) {
            deepLinkParams.addQuery("lang", localeProvider.getLanguageTag());
        }
        return deepLinkParams.build();
    }

    /**
     * Blocks on the membership lookup; any exception is logged and turned into null, which callers
     * pass on unchanged.
     */
    public final CircleConfig getCircle(String circleId) {
        try {
            return CollectionUtils.awaitResult(repository.getCircleJoinStore().getCircleMembership(circleId));
        } catch (Exception e) {
            Ln.e(TAG, e, "Failed to get context circle");
            return null;
        }
    }

    /**
     * Uses the given track when it is found and its skill resolves to a skill level; in each other
     * case, including a track id that b2_2.t0 rejects, it uses getDefaultDravoVioPair.
     */
    public final DravoVioShareData getDravoVioShareData(final String dravoVioId) {
        RuntimeAssert.assertInBackground();
        final ImmutablePair<Dravovio, SkillGoal> dravoVioSkillGoalImmutablePair;
        if (b2_2.t0(dravoVioId)) {
            Dravovio dravoVio = repository.getChallengeRepository().find(dravoVioId);
            if (dravoVio != null) {
                // Queried with position 1 and the track id; a missing skill leaves skillLevel null
                // and leads to the default pair.
                Skill currentSkill = repository.getDravoVioRepository().findBySkillAndPosition(1, dravoVioId);
                SkillLevel skillLevel = currentSkill != null ? repository.getGoalRepository().find(currentSkill.getUid()) : null;
                if (skillLevel != null) {
                    // The goal shared with the track comes from that skill level.
                    SkillGoal skillGoal = skillLevel.getSkillGoal();
                    dravoVioSkillGoalImmutablePair = new ImmutablePair<>(dravoVio, skillGoal);
                } else {
                    dravoVioSkillGoalImmutablePair = getDefaultDravoVioPair();
                }
            } else {
                dravoVioSkillGoalImmutablePair = getDefaultDravoVioPair();
            }
        } else {
            dravoVioSkillGoalImmutablePair = getDefaultDravoVioPair();
        }

        return new DravoVioShareData(dravoVioSkillGoalImmutablePair.first, dravoVioSkillGoalImmutablePair.second);
    }

    /**
     * Builds the pair from the account's current track id held by the ritual repository: the track
     * found by that id, and its goal skill from the goal repository.
     */
    public final ImmutablePair<Dravovio, SkillGoal> getDefaultDravoVioPair() {
        RuntimeAssert.assertInBackground();
        final String dravoVioIdFallback = repository.getRitualRepository().getCurrentDravoVioId();
        final Dravovio dravoVioFallback = repository.getChallengeRepository().find(dravoVioIdFallback);
        final SkillGoal skillGoalFallback = repository.getGoalRepository().getGoalSkill(dravoVioIdFallback);
        final ImmutablePair<Dravovio, SkillGoal> dravoVioSkillGoalImmutablePair =
                new ImmutablePair<>(dravoVioFallback, skillGoalFallback);
        return dravoVioSkillGoalImmutablePair;
    }
}

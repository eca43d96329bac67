/*
 * Turns feed post JSON into domain posts. mapPosts gathers the circle ids of a batch and loads
 * those circles' configs through the circles repository. It then sends each discussion post to
 * mapDiscussionPost, and each circle post whose circle was loaded to mapCirclePost, keeping input
 * order. A post is left out rather than failing the batch when its mapping throws a
 * DomainValidationException, returns null, names a circle that was not loaded, or is neither kind.
 * Circle posts also carry circle info, an optional daily pledge block whose timing flags depend on
 * the injected clock, a configured post type and a remote-config bold limit. Both kinds build the
 * final Post through pledgeMapper.createPost.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import android.support.v4.media.session.f_2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.domain.DomainValidationException;

import org.joda.time.LocalDate;

import ij0.b_2;
import ij0.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kl.DomainChecks;

import registry.PostIdRegistry;
import app.circles2.CirclesRepository;

import org.joda.time.DateTime;

import app.circle2.CircleConfig;

import text.TextFormatter;

import app.feed3.AvatarResolver;

import app.storage.UserStorage;

import tn.Attachment;
import content.ContentItem;
import tn.FeedConfig;
import tn.FeedTypeKey;
import tn.IdentifiedItem;
import tn.FeedUser;
import tn.PledgeMapper;
import tn.Post;
import tn.PostPhoto;
import tn.PostType;
import tn.SizedPostPhoto;

import app.task.Task2;

import remoteconfig.RemoteConfig;

import app.time.AppDateTime;
import app.time.Clock;
import app.time.Clock2;

import pledge.model.CircleInfoModel;
import pledge.model.DailyPledgeInfoModel;
import pledge.model.PledgedUser;
import pledge.model.PledgedUserModel;

public final class PostDataMapper {

    /**
     * Size given to the fallback photo that a daily pledge post receives when its JSON has no
     * photo.
     */
    public static final FeedTypeKey DEFAULT_PHOTO_SIZE = new FeedTypeKey(820, 820);
    public final CirclesRepository circlesRepository;
    public final RemoteConfig remoteConfig;
    public final TextFormatter textFormatter;
    public final Clock clock;
    public final PledgeMapper pledgeMapper;
    public final UserStorage userStorage;
    public final PostIdRegistry postIdRegistry;
    public final AvatarResolver avatarResolver;
    public final AppDateTime appDateTime;

    public PostDataMapper(CirclesRepository circlesRepository,
                          RemoteConfig remoteConfig,
                          TextFormatter textFormatter,
                          Clock clock,
                          PledgeMapper pledgeMapper,
                          UserStorage userStorage,
                          PostIdRegistry postIdRegistry,
                          AvatarResolver avatarResolver,
                          AppDateTime appDateTime) {
        this.circlesRepository = circlesRepository;
        this.remoteConfig = remoteConfig;
        this.textFormatter = textFormatter;
        this.clock = clock;
        this.pledgeMapper = pledgeMapper;
        this.userStorage = userStorage;
        this.postIdRegistry = postIdRegistry;
        this.avatarResolver = avatarResolver;
        this.appDateTime = appDateTime;
    }

    /**
     * Maps likers in JSON order and prepends everyone except the current user. As a result, other
     * users come out in reverse JSON order, ahead of the current user. Example: likers A, me, B
     * give [A], then [A, me], then [B, A, me]. An exception from any liker's mapToDomain leaves
     * the loop, so the whole post fails.
     */
    public static ArrayList<IdentifiedItem> mapLikes(UserStorage userStorage, PostJson postJson) throws DomainValidationException {
        ArrayList<IdentifiedItem> likes = new ArrayList<>();
        for (final LikeAuthorJson likerAuthor : postJson.isLikedBy) {
            IdentifiedItem identifiedItem = likerAuthor.mapToDomain();
            if (identifiedItem.getId().equals(userStorage.getUserId())) {
                // The current user's like is appended at the end
                likes.add(identifiedItem);
            } else {
                likes.add(0, identifiedItem); // Other likes are prepended
            }
        }
        return likes;
    }

    /**
     * Reuses the batch path with a one-element list. The result is empty both when no JSON is
     * given and when mapPosts drops the post.
     */
    public final Task2<Optional<ContentItem>> mapOptionalPost(Optional<PostJson> postJsonOptional) {
        if (postJsonOptional.isPresent()) {
            return mapPosts(Collections.singletonList(postJsonOptional.get()))
                    .map(listTask -> {
                        if (!listTask.isEmpty()) {
                            return Optional.of(listTask.get(0));
                        }
                        return Optional.empty();
                    });
        }
        return Task2.forResult(Optional.empty());
    }

    public final Task2<List<ContentItem>> mapPosts(final List<PostJson> postJsonList) {
        // Load Circle Info for post
        Set<String> circleIds = (Set<String>) f_2.g(13, postJsonList.stream().map(post -> post.feedId))
                .collect(Collectors.toSet());

        // Memberships are loaded once for the whole batch, and the mapping below runs on that
        // task's result. Configs are indexed by id, and a later config with a repeated id replaces
        // an earlier one.
        return circlesRepository.loadMemberships(circleIds)
                .map(circleConfigs -> {
                    // Group circleConfig by Id
                    HashMap<String, CircleConfig> circleConfigMap = new HashMap<>(circleConfigs.size());
                    for (CircleConfig config : circleConfigs) {
                        circleConfigMap.put(config.getId(), config);
                    }

                    List<ContentItem> posts = new ArrayList<>();
                    for (PostJson post : postJsonList) {
                        String testPostId = post.type;

                        // Discussion posts need no circle config, so they are mapped even when
                        // their feedId was not among the loaded memberships.
                        if (post.isDiscussionFeed()) {

                            try {
                                Post postItem = mapDiscussionPost(post);
                                if (postItem != null) {
                                    posts.add(postItem);
                                }
                            } catch (DomainValidationException e) {
                                Ln.e("PostDataMapper", e, "Validation error mapping Discussion Post id: %s, postId: %s ", post.id, testPostId);
                            }

                        } else if (post.isCircleFeed()) {
                            CircleConfig circleConfig = circleConfigMap.get(post.feedId);
                            if (circleConfig != null) {
                                try {
                                    Post postItem = mapCirclePost(post, circleConfig);
                                    if (postItem != null) {
                                        posts.add(postItem);
                                    }
                                } catch (DomainValidationException e) {
                                    Ln.e("PostDataMapper", e, "Validation error mapping Circle Post id: %s, postId: %s ", post.id, testPostId);
                                }
                            } else {
                                Ln.w("PostDataMapper", "discarding post with id='%s'. Circle not found circleId: %s", post.id, post.feedId);
                            }
                        }
                    }
                    // Posts of any other kind reach here without being added. The list keeps the
                    // input order of the posts that were mapped.
                    return posts;
                });
    }

    /**
     * Builds a circle post in a fixed order: circle info, photo, optional daily pledge, author,
     * attachment, post type, bold limit and likes, then createPost. Any RuntimeException from
     * createPost is wrapped with the post id.
     */
    public final Post mapCirclePost(PostJson postJson, CircleConfig circleConfig) throws DomainValidationException {
        String circleId = postJson.feedId;
        String circleName = circleConfig.getName();
        int circlePriority = circleConfig.getPriority();
        DomainChecks.checkNotNull(circleId, "Cannot map post as circleId is null");
        CircleInfoModel circleInfoModel;
        // A NullPointerException from the model constructor is reported as one CircleInfo
        // validation error keyed by the circle id. So are failures of the empty-id, empty-name and
        // negative-priority checks.
        try {
            circleInfoModel = new CircleInfoModel(circleId, circleName, circlePriority);
            DomainChecks.checkNotEmpty(circleInfoModel.id, "id is empty");
            DomainChecks.checkNotEmpty(circleInfoModel.name, "name is empty");
            if (circleInfoModel.priority < 0) {
                throw new DomainValidationException("Priority < 0");
            }
        } catch (NullPointerException | DomainValidationException e) {
            throw DomainValidationException.fromValidationError("CircleInfo", circleId, e);
        }

        PostPhoto mappedSinglePhoto = null;
        final PostPhotoJson postPhotoJson = postJson.photo;
        if (postPhotoJson != null) {
            mappedSinglePhoto = postPhotoJson.mapToDomain();
        }

        DailyPledgeInfoModel dailyPledgeInfoModel = null;
        final DailyPledgeInfoJson dailyPledgeInfoJson = postJson.dailyPledge;
        if (dailyPledgeInfoJson != null) {
            String photoUrl;

            // The pledge image reuses the post photo when there is one. Otherwise the pledge and
            // the post both get the same fallback image, so a pledge post never lacks a photo.
            if (mappedSinglePhoto != null) {
                photoUrl = mappedSinglePhoto.getUrl();
            } else {
                FeedTypeKey defaultSize = DEFAULT_PHOTO_SIZE;
                photoUrl = "https://images.example/fc/challenge_picture_default_challenge.png";
                try {
                    mappedSinglePhoto = new SizedPostPhoto("https://images.example/fc/challenge_picture_default_challenge.png", defaultSize);
                } catch (NullPointerException e) {
                    throw DomainValidationException.fromValidationError("PostPhoto",
                            "https://images.example/fc/challenge_picture_default_challenge.png", e);
                }
                Ln.w("PostDataMapper", "Daily Pledge post with id='%s' doesn't contain a valid photo, using fallback", postJson.id);
            }

            final DailyPledgeInfoJson dpi = postJson.dailyPledge;
            final String formattedDate = postJson.createdAt;
            final String circleTitle = circleConfig.getName();
            final DateTime now = clock.now();

            // Parse keeping the offset of the date string
            b_2 parser = h_2.e0;
            if (!parser.d) {
                parser = new b_2(parser.a, parser.b, parser.c, true, parser.e, null, parser.g, parser.h);
            }
            // The creation time is moved into the zone of now before the hour check, so the 2 AM
            // rule uses that zone's local time.
            DateTime pledgeTime = parser.b(formattedDate).withZone(now.getZone());
            // From 2 AM on, the pledge starts at the beginning of the next day
            if (pledgeTime.getHourOfDay() >= 2) {
                // Example: a pledge created at 23:30 moves to 00:00 the next day, while one
                // created at 01:15 stays at 01:15 that day.
                pledgeTime = pledgeTime.plusDays(1).withTimeAtStartOfDay();
            }

            // The comparison with now is strict, so a pledge starting exactly now is not yet
            // started. Example: created Monday 10:00 gives Tuesday 00:00. At Monday 20:00 both
            // flags stay false. At Tuesday 08:00 the dates match, so it is current. At Wednesday
            // 08:00 isPreviousDay decides, using Tuesday 12:00.
            boolean isStarted = now.isAfter(pledgeTime);
            boolean isCurrentPledge = false;
            if (isStarted) {
                LocalDate pledgeDate = pledgeTime.toLocalDate();
                LocalDate todayLocalDate = now.toLocalDate();
                if (todayLocalDate == null) {
                    throw new IllegalArgumentException("Partial cannot be null");
                }
                if (pledgeDate.compareTo(todayLocalDate) == 0) {
                    isCurrentPledge = true;
                } else {
                    isCurrentPledge = AppDateTime.isPreviousDay(pledgeTime.withHourOfDay(12), now);
                }
            }

            // Daily Pledge info
            int pledgesCount = dpi.pledgesCount;
            boolean isPledgedByYou = dpi.isPledgedByYou;

            String finalTitle;
            String tagToken = "{{CIRCLE_NAME}}";

            // The formatter puts the circle name in place of {{CIRCLE_NAME}}. It formats the
            // pledge's own title, or, when b2_2.t0 rejects that title, the remote-config default
            // title, which has an empty-string default.
            final TextFormatter formatter = textFormatter.withVariable(tagToken, circleTitle);
            if (b2_2.t0(dpi.title)) {
                finalTitle = formatter.format(dpi.title);
            } else {
                String customizedTitle = remoteConfig.getString("config_circles_daily_pledge_default_title", "");
                finalTitle = formatter.format(customizedTitle);
            }
            String pledge = dpi.pledge;
            String content = dpi.content;
            boolean showFullContent = dpi.showFullContent;
            String buttonText = dpi.buttonText;
            String buttonDeeplink = dpi.buttonDeeplink;
            String alternateScript = dpi.alternateScript;
            List<PledgedUserJson> pledgedUserJsonList = dpi.usersPledged;
            ArrayList<PledgedUser> pledgedUserModelList = new ArrayList<>();

            // Each pledged user is mapped separately. A NullPointerException for one user is
            // logged and that user is dropped, while the rest are kept.
            for (PledgedUserJson userJson : pledgedUserJsonList) {
                try {
                    String fullName = userJson.fullName;
                    PledgedUserModel pledgedUserModel;
                    try {
                        pledgedUserModel = new PledgedUserModel(
                                fullName,
                                userJson.country,
                                userJson.photoUrl);
                    } catch (NullPointerException e) {
                        throw DomainValidationException.fromValidationError("PledgedUser", fullName, e);
                    }
                    pledgedUserModelList.add(pledgedUserModel);
                } catch (DomainValidationException e) {
                    Ln.e("PostDataMapper", e, "Cannot map PledgeUserJson, ignoring name: %s", userJson.fullName);
                }
            }

            // Pledge and content must be non-empty. Any failure here, including a
            // NullPointerException from the constructor, is reported against the resolved title.
            try {
                dailyPledgeInfoModel = new DailyPledgeInfoModel(
                        pledgesCount,
                        isPledgedByYou,
                        finalTitle,
                        pledge,
                        content,
                        showFullContent,
                        buttonText,
                        buttonDeeplink,
                        alternateScript,
                        pledgedUserModelList,
                        photoUrl,
                        isCurrentPledge,
                        isStarted
                );
                DomainChecks.checkNotEmpty(dailyPledgeInfoModel.pledge, "pledge is empty");
                DomainChecks.checkNotEmpty(dailyPledgeInfoModel.content, "content is empty");
            } catch (NullPointerException | DomainValidationException e) {
                throw DomainValidationException.fromValidationError("DailyPledgeInfo", finalTitle, e);
            }
        }

        FeedUser mappedAuthor = postJson.author.mapToDomain();

        Attachment mappedAttachment = null;
        final AttachmentJson attachmentJson = postJson.attachment;
        if (attachmentJson != null) {
            mappedAttachment = attachmentJson.mapToDomain();
        }

        String type = postJson.type;

        // Look up the post type configured for this type
        Optional<PostType> matchingItem = Optional.empty();
        // A post type is looked up only when b2_2.v0 does not reject the type. The first
        // configured PostType with an equal type string wins. If there is no feed config or no
        // match, createPost gets null.
        if (!b2_2.v0(type)) {
            Optional<FeedConfig> feedConfig = avatarResolver.resolveAvatar(false);
            if (feedConfig.isPresent()) {
                for (PostType postType : feedConfig.get().getPostTypes()) {
                    if (postType.getType().equals(type)) {
                        matchingItem = Optional.of(postType);
                        break;
                    }
                }
            }
        }

        // Remote-config bold limit with 0 as default. Discussion posts always pass 0 instead.
        int boldMaxChars = remoteConfig.getInteger("config_circles_post_bold_max_chars", 0);

        ArrayList<IdentifiedItem> likes = mapLikes(userStorage, postJson);
        DateTime creationDate = Clock2.parse(postJson.createdAt);

        try {
            return pledgeMapper.createPost(
                    postJson.id,
                    postJson.text,
                    mappedSinglePhoto,
                    postJson.commentsCount,
                    postJson.likesCount,
                    boldMaxChars,
                    postJson.isLikedByYou,
                    likes,
                    mappedAuthor,
                    creationDate,
                    mappedAttachment,
                    circleInfoModel,
                    dailyPledgeInfoModel,
                    matchingItem.orElse(null),
                    postJson.feedId
            );
        } catch (RuntimeException e) {
            throw DomainValidationException.fromValidationError("Circle Post", postJson.id, e);
        }
    }

    /**
     * Maps a post with no circle info, daily pledge or post type, and a bold limit of 0. Only a
     * NullPointerException from createPost is wrapped with the post id. A
     * DomainValidationException from any step is rethrown as a new one with the same message and
     * cause.
     */
    public final Post mapDiscussionPost(PostJson postJson) throws DomainValidationException {
        try {
            PostPhoto mappedSinglePhoto = null;
            final PostPhotoJson postPhotoJson = postJson.photo;
            if (postPhotoJson != null) {
                mappedSinglePhoto = postPhotoJson.mapToDomain();
            }

            Attachment mappedAttachment = null;
            final AttachmentJson attachmentJson = postJson.attachment;
            if (attachmentJson != null) {
                mappedAttachment = attachmentJson.mapToDomain();
            }

            ArrayList<IdentifiedItem> likes = mapLikes(userStorage, postJson);
            FeedUser mappedAuthor = postJson.author.mapToDomain();
            DateTime creationDate = Clock2.parse(postJson.createdAt);

            try {
                return pledgeMapper.createPost(
                        postJson.id,
                        postJson.text,
                        mappedSinglePhoto,
                        postJson.commentsCount,
                        postJson.likesCount,
                        0,
                        postJson.isLikedByYou,
                        likes,
                        mappedAuthor,
                        creationDate,
                        mappedAttachment,
                        null,
                        null,
                        null,
                        postJson.feedId
                );
            } catch (NullPointerException e) {
                throw DomainValidationException.fromValidationError("Discussion Post", postJson.id, e);
            }
        } catch (DomainValidationException e) {
            throw new DomainValidationException(e.getMessage(), e.getCause());
        }
    }
}

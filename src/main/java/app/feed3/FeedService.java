/*
 * Declares the feed's remote operations for posts, likes, comments, pledges, members and paging,
 * each returning a Task2. Some methods type the Task2 with their result and the rest are raw, so
 * for those the signature fixes no result type.
 */
package app.feed3;

import co.sylavik.shared.feature.common.feed.data.model.json.AttachmentJson;
import co.sylavik.shared.feature.common.feed.data.model.json.ConfirmPledgeRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import co.sylavik.shared.feature.common.feed.data.model.json.RemoveMemberRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.RepresentativeJson;

import java.util.List;
import java.util.Optional;

import feed.PostAttachment;
import app.functional.GarviDexModel;
import app.task.Task2;

import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;

public interface FeedService {
    /**
     * Raw Task2; allowPledges is sent together with the text, asset id and attachment.
     */
    Task2 createPost(PostAttachment attachment,
                     String feedId,
                     String text,
                     String assetId,
                     boolean allowPledges);

   Task2<List<String>> getMembers(String feedId,
                                boolean canF);

    Task2<List<AttachmentJson>>getAttachments(
                                            List<String> assetId);

    Task2<GarviDexModel> confirmPledge(
                                                   ConfirmPledgeRequestJson confirmPledgeRequestJson);

    Task2<Void> deletePost(
                                                 String id
                                           );

    Task2<Void> deleteLike(String id);

    Task2<GarviDexModel> reportPost(String id, String reason);

    /**
     * Takes the same text and asset arguments as createPost, plus an int index, with no attachment
     * or pledge flag.
     */
    Task2 createPledge(int index,
                       String feedId,
                       String text,
                       String assetId);

    /**
     * page is a boxed Integer, so null can be passed.
     */
    Task2 getPostsPage(String feedId,
                       Integer page);

    /**
     * Takes no feed id, only the authenticatedUserFeeds flag, a page and a sinceId, and both of
     * the last two can be null.
     */
    Task2<List<PostJson>> getTimeline(boolean authenticatedUserFeeds,
                                            Integer page,
                                            String sinceId);

    /**
     * Paged by both a page number and sinceUuid, with canWrite as an extra flag.
     */
    Task2 getProfilePosts(boolean canWrite,
                          String feedId,
                          Integer page,
                          String sinceUuid);

    Task2<GarviDexModel> inviteFeedMember(
                                                      String feedId,
                                                      String memberId);

    /**
     * Needs the feed id as well as the post id, unlike deletePost, which takes only the id.
     */
    Task2<Void> hidePost(
                                           String feedId,
                                           String id);

    Task2<RepresentativeJson> getRepresentative(
                                                        String feedId,
                                                        boolean canPost);

    /**
     * A post that is not found can come back as an empty Optional rather than as a failed task.
     */
    Task2<Optional<PostJson>> findPost(
                                              String feedId,
                                              String postId,
                                              boolean canPost);

    /**
     * Takes the same arguments as removeFeedMember below.
     */
    Task2<GarviDexModel> removeAndBlockFeedMember(
                                                              String feedId,
                                                              RemoveMemberRequestJson
                                                                      removeMemberRequestJson);


    /** A page of the feed's members, at most limit of them (the member list screen asks for 100). */
    Task2 getFeedMembers(String feedId, int limit);

    Task2<GarviDexModel> removeFeedMember(
                                                      String feedId,
                                                      RemoveMemberRequestJson
                                                              removeMemberRequestJson);

    /** A page of the feed's posts, after the post with id afterPostId (null for the first page). */
    Task2<FeedPageModel> getPosts(String feedId, String afterPostId);

    /**
     * fromCache is set by the caller for each load, and loadComments takes the same flag.
     */
    Task2 loadPost(String postId, String feedId, boolean fromCache);

    Task2<Void> addLike(String id);

    /** Sends the text as a new comment of the post (the post details' comment send, async.ResultContinuation 8). */
    Task2<Void> fetchPost(String postId, String text);

    /**
     * A comment is addressed by the post id and the comment id together.
     */
    Task2<Void> deleteComment(String postId, String commentId);

    /**
     * Uses the same pair of ids as deleteComment and, unlike reportPost, takes no reason text.
     */
    Task2<Void> reportComment(String postId, String commentId);

    Task2 loadComments(String postId, boolean fromCache);
}

package co.sylavik.app.data.source.remote.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.feed3.FeedService;
import app.functional.GarviDexModel;
import app.task.Task2;

import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.feature.common.feed.data.model.json.AttachmentJson;
import co.sylavik.shared.feature.common.feed.data.model.json.AuthorJson;
import co.sylavik.shared.feature.common.feed.data.model.json.CommentJson;
import co.sylavik.shared.feature.common.feed.data.model.json.ConfirmPledgeRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.MemberListJson;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import co.sylavik.shared.feature.common.feed.data.model.json.RemoveMemberRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.RepresentativeJson;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;

import content.FeedComment;
import feed.PostAttachment;

/**
 * The feeds' posts, comments, likes and members over the app's BackendClient: a feed is a circle
 * (circles/{id}, its members and posts), a post is posts/{id} (its comments and likes). The
 * backend keeps a post's author id, its time in milliseconds and the ids of its likers; they are
 * answered in the post's JSON form. The calls the backend has no route for fail with its answer.
 */
public final class FeedServiceImpl implements FeedService {
    private final BackendClient client;

    public FeedServiceImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task2 createPost(PostAttachment attachment, String feedId, String text, String assetId, boolean allowPledges) {
        return Task2.callInBackground(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("text", text);
            body.addProperty("assetId", assetId);
            body.addProperty("allowPledges", allowPledges);
            if (attachment != null) {
                body.add("attachment", client.gson.toJsonTree(attachment));
            }
            return toPost(client.post("circles/" + feedId + "/posts", body, JsonObject.class));
        });
    }

    /** A live feed's avatars: the pictures of the circle's members that have one (the live challenge's members view). */
    @Override
    public Task2<List<String>> getMembers(String feedId, boolean canF) {
        return Task2.callInBackground(() -> {
            List<String> avatars = new ArrayList<>();
            JsonArray members = client.<JsonObject>get("circles/" + feedId, JsonObject.class).getAsJsonArray("members");
            for (int i = 0; members != null && i < members.size(); i++) {
                String picture = author(members.get(i).getAsString()).imageUrl;
                if (picture != null) {
                    avatars.add(picture);
                }
            }
            return avatars;
        });
    }

    @Override
    public Task2<List<AttachmentJson>> getAttachments(List<String> assetId) {
        return Task2.callInBackground(() -> {
            List<AttachmentJson> attachments = new ArrayList<>();
            for (String id : assetId) {
                attachments.add(client.get("attachments/" + id, AttachmentJson.class));
            }
            return attachments;
        });
    }

    @Override
    public Task2<GarviDexModel> confirmPledge(ConfirmPledgeRequestJson confirmPledgeRequestJson) {
        return Task2.callInBackground(() -> {
            String postId = client.gson.toJsonTree(confirmPledgeRequestJson).getAsJsonObject().get("postId").getAsString();
            client.post("posts/" + postId + "/pledges", null, JsonObject.class);
            return GarviDexModel.INSTANCE;
        });
    }

    @Override
    public Task2<Void> deletePost(String id) {
        return Task2.callInBackground(() -> {
            client.delete("posts/" + id);
            return null;
        });
    }

    @Override
    public Task2<Void> deleteLike(String id) {
        return Task2.callInBackground(() -> {
            client.delete("posts/" + id + "/likes");
            return null;
        });
    }

    @Override
    public Task2<GarviDexModel> reportPost(String id, String reason) {
        return Task2.callInBackground(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("reason", reason);
            client.post("posts/" + id + "/reports", body, JsonObject.class);
            return GarviDexModel.INSTANCE;
        });
    }

    @Override
    public Task2 createPledge(int index, String feedId, String text, String assetId) {
        return Task2.callInBackground(() -> {
            // A daily pledge post: its pledge and content, taken by nobody yet.
            JsonObject pledge = new JsonObject();
            pledge.addProperty("pledge", text);
            pledge.addProperty("content", assetId);
            pledge.addProperty("pledgesCount", 0);
            pledge.add("usersPledged", new JsonArray());
            JsonObject body = new JsonObject();
            body.addProperty("index", index);
            body.addProperty("text", text);
            body.addProperty("assetId", assetId);
            body.add("dailyPledge", pledge);
            return toPost(client.post("circles/" + feedId + "/posts", body, JsonObject.class));
        });
    }

    @Override
    public Task2 getPostsPage(String feedId, Integer page) {
        return Task2.callInBackground(() -> pageOf(feedPosts(feedId), page));
    }

    /**
     * The posts of the feed sinceId names (CirclesFeedRepository.loadTimelineFor hands a circle's id
     * there), else of every feed, or of the user's feeds with authenticatedUserFeeds; newest first.
     */
    @Override
    public Task2<List<PostJson>> getTimeline(boolean authenticatedUserFeeds, Integer page, String sinceId) {
        return Task2.callInBackground(() -> {
            if (sinceId != null) {
                return pageOf(feedPosts(sinceId), page);
            }
            List<PostJson> timeline = new ArrayList<>();
            String me = client.userId.get();
            for (JsonElement circle : client.<JsonArray>get("circles", JsonArray.class)) {
                JsonArray members = circle.getAsJsonObject().getAsJsonArray("members");
                if (!authenticatedUserFeeds || (me != null && members != null && members.contains(new JsonPrimitive(me)))) {
                    timeline.addAll(feedPosts(circle.getAsJsonObject().get("id").getAsString()));
                }
            }
            timeline.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
            return pageOf(timeline, page);
        });
    }

    @Override
    public Task2 getProfilePosts(boolean canWrite, String feedId, Integer page, String sinceUuid) {
        return Task2.callInBackground(() -> pageOf(after(feedPosts(feedId), sinceUuid), page));
    }

    @Override
    public Task2<GarviDexModel> inviteFeedMember(String feedId, String memberId) {
        return Task2.callInBackground(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("memberId", memberId);
            client.post("circles/" + feedId + "/invites", body, JsonObject.class);
            return GarviDexModel.INSTANCE;
        });
    }

    @Override
    public Task2<Void> hidePost(String feedId, String id) {
        return Task2.callInBackground(() -> {
            client.post("circles/" + feedId + "/hiddenPosts/" + id, null, JsonObject.class);
            return null;
        });
    }

    @Override
    public Task2<RepresentativeJson> getRepresentative(String feedId, boolean canPost) {
        return Task2.callInBackground(() -> client.get("circles/" + feedId + "/representative", RepresentativeJson.class));
    }

    /** The post postId of the feed feedId: CirclesFeedRepository.loadLikers hands the post's id first. */
    @Override
    public Task2<Optional<PostJson>> findPost(String postId, String feedId, boolean canPost) {
        return Task2.callInBackground(() -> {
            for (PostJson post : feedPosts(feedId)) {
                if (post.id.equals(postId)) {
                    return Optional.of(post);
                }
            }
            return Optional.empty();
        });
    }

    @Override
    public Task2<GarviDexModel> removeAndBlockFeedMember(String feedId, RemoveMemberRequestJson removeMemberRequestJson) {
        return Task2.callInBackground(() -> {
            client.post("circles/" + feedId + "/blockedMembers", removeMemberRequestJson, JsonObject.class);
            return GarviDexModel.INSTANCE;
        });
    }

    /**
     * The circle's members, each as its profile's id, name and picture; a member without a picture
     * has an empty one (the member list's row, FeedMemberViewModel, needs one; its image shows none).
     */
    @Override
    public Task2 getFeedMembers(String feedId, int limit) {
        return Task2.callInBackground(() -> {
            MemberListJson list = new MemberListJson();
            list.members = new ArrayList<>();
            JsonArray members = client.<JsonObject>get("circles/" + feedId, JsonObject.class).getAsJsonArray("members");
            for (int i = 0; members != null && i < members.size() && i < limit; i++) {
                AuthorJson member = author(members.get(i).getAsString());
                if (member.imageUrl == null) {
                    member.imageUrl = "";
                }
                list.members.add(member);
            }
            return list;
        });
    }

    @Override
    public Task2<GarviDexModel> removeFeedMember(String feedId, RemoveMemberRequestJson removeMemberRequestJson) {
        return Task2.callInBackground(() -> {
            client.post("circles/" + feedId + "/removedMembers", removeMemberRequestJson, JsonObject.class);
            return GarviDexModel.INSTANCE;
        });
    }

    /** The page of the feed's posts after the post afterPostId (the first page when null). */
    @Override
    public Task2<FeedPageModel> getPosts(String feedId, String afterPostId) {
        return Task2.callInBackground(() -> {
            List<PostJson> posts = after(feedPosts(feedId), afterPostId);
            String cursor = posts.isEmpty() ? null : posts.get(posts.size() - 1).id;
            return new FeedPageModel(posts.size(), cursor, posts);
        });
    }

    /** The post, wherever it is: the backend knows a post by its id alone. */
    @Override
    public Task2 loadPost(String postId, String feedId, boolean fromCache) {
        return Task2.callInBackground(() -> toPost(client.get("posts/" + postId, JsonObject.class)));
    }

    @Override
    public Task2<Void> addLike(String id) {
        return Task2.callInBackground(() -> {
            client.post("posts/" + id + "/likes", null, JsonObject.class);
            return null;
        });
    }

    /** The text as the post's new comment, by the signed-in user. */
    @Override
    public Task2<Void> fetchPost(String postId, String text) {
        return Task2.callInBackground(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("text", text);
            client.post("posts/" + postId + "/comments", body, JsonObject.class);
            return null;
        });
    }

    @Override
    public Task2<Void> deleteComment(String postId, String commentId) {
        return Task2.callInBackground(() -> {
            client.delete("posts/" + postId + "/comments/" + commentId);
            return null;
        });
    }

    @Override
    public Task2<Void> reportComment(String postId, String commentId) {
        return Task2.callInBackground(() -> {
            client.post("posts/" + postId + "/comments/" + commentId + "/reports", null, JsonObject.class);
            return null;
        });
    }

    /** The post's comments, oldest first, each with its author's profile. */
    @Override
    public Task2 loadComments(String postId, boolean fromCache) {
        return Task2.callInBackground(() -> {
            List<FeedComment> comments = new ArrayList<>();
            for (JsonElement element : client.<JsonArray>get("posts/" + postId + "/comments", JsonArray.class)) {
                JsonObject comment = element.getAsJsonObject();
                comment.add("author", client.gson.toJsonTree(author(comment.get("authorId").getAsString())));
                comment.addProperty("createdAt", new DateTime(comment.get("createdAt").getAsLong()).toString());
                comments.add(client.gson.fromJson(comment, CommentJson.class).mapToDomain());
            }
            return comments;
        });
    }

    /** The feed's posts, newest first. */
    private List<PostJson> feedPosts(String feedId) throws Exception {
        List<PostJson> posts = new ArrayList<>();
        for (JsonElement post : client.<JsonArray>get("circles/" + feedId + "/posts", JsonArray.class)) {
            posts.add(toPost(post.getAsJsonObject()));
        }
        return posts;
    }

    /** The backend's post in its JSON form: its author's profile, ISO time and counts. */
    private PostJson toPost(JsonObject stored) throws Exception {
        JsonArray likes = stored.getAsJsonArray("likes");
        JsonArray comments = stored.getAsJsonArray("comments");
        JsonObject json = stored.deepCopy();
        json.remove("likes");
        json.remove("comments");
        json.addProperty("createdAt", new DateTime(stored.get("createdAt").getAsLong()).toString());
        PostJson post = client.gson.fromJson(json, PostJson.class);
        post.author = author(stored.get("authorId").getAsString());
        post.likesCount = likes == null ? 0 : likes.size();
        post.commentsCount = comments == null ? 0 : comments.size();
        String me = client.userId.get();
        post.isLikedByYou = me != null && likes != null && likes.contains(new JsonPrimitive(me));
        return post;
    }

    /**
     * The user's profile (as UserRemoteApiImpl stores it) as an author: its id and, when the backend
     * has the profile, its full name and picture.
     */
    private AuthorJson author(String userId) {
        AuthorJson author = new AuthorJson();
        author.id = userId;
        try {
            co.sylavik.shared.data.UserProfile profile = client.get("users/" + userId, co.sylavik.shared.data.UserProfile.class);
            author.name = profile.getFullName();
            author.imageUrl = profile.getPhotoUrl();
        } catch (Exception e) {
            // No profile stored: the author is known by its id only.
        }
        return author;
    }

    /** The posts that follow the one whose id is afterId; all of them when it is null or not among them. */
    private static List<PostJson> after(List<PostJson> posts, String afterId) {
        if (afterId != null) {
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).id.equals(afterId)) {
                    return new ArrayList<>(posts.subList(i + 1, posts.size()));
                }
            }
        }
        return posts;
    }

    /** At most pageSize posts from the start (all when null). */
    private static List<PostJson> pageOf(List<PostJson> posts, Integer pageSize) {
        return pageSize == null || posts.size() <= pageSize ? posts : new ArrayList<>(posts.subList(0, pageSize));
    }
}

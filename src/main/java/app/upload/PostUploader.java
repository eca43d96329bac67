package app.upload;

import app.android.ResultHandler;
import app.continuations.CreatePostContinuation;
import app.continuations.FeedApi;
import app.continuations.TaskContinuation;
import app.task.Task2;

import attachment.AttachmentModel;

import co.sylavik.shared.feature.common.feed.data.model.json.AttachmentJson;
import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostRequestJson;

/**
 * Creates a post in a feed through the feed api. A post with a photo first gets the photo's upload
 * URL, sends the photo there and measures it (TaskContinuation 0, DispatchTask 1), then creates the
 * post with it (CreatePostContinuation, which sends no attachment). The result is the created
 * post's id, empty when the post could not be made.
 */
public final class PostUploader {
    public final FeedApi api;

    public PostUploader(FeedApi api) {
        this.api = api;
    }

    public final Task2 upload(AttachmentModel attachment, String feedId, String text, String photoPath, boolean isPublic) {
        if (photoPath == null || photoPath.isEmpty()) {
            return api.feedService.createPost(CreatePostRequestJson.create(feedId, text, null, toJson(attachment), isPublic))
                    .onSuccessTask(new ResultHandler(2));
        }
        return api.fileUploader.getPostPhotoUploadUrl()
                .continueWithTask(new TaskContinuation(0, api, photoPath))
                .continueWithTask(new CreatePostContinuation(api, feedId, text, isPublic));
    }

    /** The attachment's picture, heading and description; null without an attachment. */
    public static AttachmentJson toJson(AttachmentModel attachment) {
        if (attachment == null) {
            return null;
        }
        AttachmentJson json = new AttachmentJson();
        json.image = attachment.imageUrl;
        json.title = attachment.heading;
        json.subtitle = attachment.description;
        return json;
    }
}

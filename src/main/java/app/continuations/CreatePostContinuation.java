/*
 * Creates a post once an earlier photo step has finished. If that step faulted, the error is
 * logged and the result becomes a task holding an empty Optional. Otherwise the step's photo
 * request is sent, together with the stored user id, text and visibility flag, to the feed
 * service's create-post call.
 */
package app.continuations;

import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostPhotoRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostRequestJson;

import java.util.Optional;

import app.android.ResultHandler;

import app.task.Continuation2;
import app.task.Task2;

public final class CreatePostContinuation implements Continuation2 {
  public final FeedApi api;
  public final String text;
  public final String userId;
  public final boolean isPublic;

  public CreatePostContinuation(FeedApi api, String userId, String text, boolean isPublic) {
    this.api = api;
    this.userId = userId;
    this.text = text;
    this.isPublic = isPublic;
  }

  @Override public final Object continueWith(Task2 task) {
    Task2 result;
    if (task.isFaulted()) {
      Ln.d("FeedApiImpl", task.getError(), "Could not get any posts.");
      result = Task2.forResult(Optional.empty());
    } else {
      // The earlier task must yield a CreatePostPhotoRequestJson; any other result type throws
      // ClassCastException here.
      CreatePostPhotoRequestJson json = (CreatePostPhotoRequestJson) task.getResult();
      result = api.feedService.createPost(CreatePostRequestJson.create(userId, text, json, null, isPublic))
        .onSuccessTask(new ResultHandler(2));
    }
    return result;
  }
}

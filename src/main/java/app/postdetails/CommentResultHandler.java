/*
 * Task continuation for the post-details presenter with two modes. A non-zero mode turns the
 * task's parent info into a fresh ScreenState and stores it in the presenter's commentTarget. Mode
 * 0 reacts to a failed comment send: it either reloads comments and hands the text back to the
 * view, or re-stores commentTarget with its final flag set and notifies the view.
 */
package app.postdetails;

import actions.ActionDispatcher;
import app.continuations.ActionCallback;
import app.feed.model.ScreenState;
import app.task.Continuation;
import app.task.Task;
import co.sylavik.shared.util.RuntimeAssert;

public final class CommentResultHandler implements Continuation {
    public final int switching_field;
    public final PostDetailsPresenter owner;
    public final String text;

    public CommentResultHandler(PostDetailsPresenter postDetailsPresenter, String str, int i) {
        this.switching_field = i;
        this.owner = postDetailsPresenter;
        this.text = str;
    }

    @Override
    public final Object continueWith(Task task) {
        int i = this.switching_field;
        String text = this.text;
        PostDetailsPresenter postDetailsPresenter = this.owner;
        // Any non-zero mode expects the task's result to be a ParentInfo and returns the new state
        // rather than the task.
        if (i != 0) {
            PostDetailsPresenter.ParentInfo parentInfo = (PostDetailsPresenter.ParentInfo) task.getResult();
            PostDetailsPresenter postDetailsPresenter2 = postDetailsPresenter;
            ScreenState comment = new ScreenState(text, parentInfo.getParentId(), parentInfo.getParentName(), false);
            postDetailsPresenter2.commentTarget = comment;
            return postDetailsPresenter2.commentTarget;
        }
        // Mode 0 acts only on faulted tasks. Any other task is returned unchanged at the end.
        if (task.isFaulted()) {
            RuntimeAssert.assertNonNull(postDetailsPresenter.commentTarget, "outgoingComment should be available at this moment.");
            // The message is matched by substring. A null message takes the else branch, just like
            // any other text.
            if (task.getError().getMessage() != null && task.getError().getMessage().contains("Bad words detected")) {
                postDetailsPresenter.loadComments();
                postDetailsPresenter.withView(new ActionCallback(text, 5));
            } else {
                ScreenState comment2 = postDetailsPresenter.commentTarget;
                if (comment2 != null) {
                    // Keeps content and the two other fields as they are and only sets the final
                    // flag to true.
                    postDetailsPresenter.commentTarget = new ScreenState(comment2.content, comment2.authorFullName, comment2.authorPhotoUrl, true);
                    postDetailsPresenter.withView(new ActionDispatcher(postDetailsPresenter, 7));
                }
            }
        }
        return task;
    }
}

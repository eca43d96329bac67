/*
 * A single continuation class whose role is chosen by kind. With kind 0 it follows a post fetch: a
 * fault is passed to Ln.w and it returns null. With any other kind it maps a successful
 * TextFormatter result to Optional.of of that formatter applied to feedId, and returns
 * Optional.empty on fault.
 */
package app.fcm;

import text.TextFormatter;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.Ln;

import java.util.Optional;

public final class FeedResultCallback implements Continuation2 {
    public final int kind;
    public final String feedId;

    public FeedResultCallback(String feedId, int kind) {
        this.kind = kind;
        this.feedId = feedId;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int kind = this.kind;
        String feedId = this.feedId;
        switch (kind) {
            case 0:
                if (task.isFaulted()) {
                    Ln.w("FeedMessageHandler", task.getError(), "Cannot fetch posts for feed %s", feedId);
                }
                return null;
            default:
                if (!task.isFaulted()) {
                    // Casts without checking, so for any kind other than 0 the task's result must
                    // be a TextFormatter.
                    return Optional.of(((TextFormatter) task.getResult()).format(feedId));
                }
                Ln.wtf("FreshbotScriptProvider", task.getError(), "Failed to provide resolved script");
                return Optional.empty();
        }
    }
}

/*
 * Continuation that holds one string argument, whose meaning depends on kind. Kind 0 reports
 * whether the task's map result has the string as a key. Kind 1 returns the cached posts of a
 * feed, or an empty list on failure. Kind 2 ignores the task and returns the string. Kind 3 only
 * logs how many comments were fetched. Any other kind returns an Optional with the first list item
 * that StringMatchPredicate kind 5 accepts.
 */
package app.async;

import kotlin.jvm.internal.Intrinsics;

import co.sylavik.app.deeplink.handler.StringMatchPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.HttpException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.task.Continuation2;
import app.task.Task2;

public final class ResultContinuation2 implements Continuation2 {
    public final int kind;
    public final String argument;

    public ResultContinuation2(String str, int kind) {
        this.kind = kind;
        this.argument = str;
    }

    @Override
    public final Object continueWith(Task2 task) {
        boolean found;
        switch (this.kind) {
            case 0:
                String productId = this.argument;
                Intrinsics.checkNotNullParameter(productId, "$productId");
                // A faulted task yields false instead of an error; a null result makes the
                // not-null check throw.
                if (!task.isFaulted()) {
                    Object result = task.getResult();
                    Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
                    if (((Map) result).containsKey(productId)) {
                        found = true;
                        return Boolean.valueOf(found);
                    }
                }
                found = false;
                return Boolean.valueOf(found);
            case 1:
                String feedId = this.argument;
                if (task.isFaulted()) {
                    Exception error = task.getError();
                    // Errors other than HttpException, and HTTP 504, return an empty list without
                    // logging. Only other HTTP statuses are logged. In every failure case the
                    // caller gets an empty list, not the error.
                    if (!(error instanceof HttpException) || ((HttpException) error).statusCode == 504) {
                        return new ArrayList();
                    }
                    Ln.e("FeedApiImpl", error, "Could not get cached posts for feedId %s", feedId);
                    return new ArrayList();
                }
                return (List) task.getResult();
            case 2:
                String remoteDestinationPath = this.argument;
                Intrinsics.checkNotNullParameter(remoteDestinationPath, "$remoteDestinationPath");
                return remoteDestinationPath;
            case 3:
                String postId = this.argument;
                if (task.isFaulted()) {
                    Ln.w("FeedMessageHandler", task.getError(), "Cannot fetch comments for post %s or a list of posts", postId);
                    return null;
                }
                // Kind 3 always returns null; the result list is read only for its size in the log
                // message.
                List list = (List) task.getResult();
                Ln.i("FeedMessageHandler", "Fetched %d comments for post %s", Integer.valueOf(list.size()), postId);
                return null;
            default:
                // This kind does not check isFaulted. It returns an Optional, which is empty when
                // no item matches.
                return ((List) task.getResult()).stream().filter(new StringMatchPredicate(this.argument, 5)).findFirst();
        }
    }
}

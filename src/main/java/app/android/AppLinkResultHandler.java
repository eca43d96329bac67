package app.android;

import android.net.Uri;

import app.task.TaskCompletionSource2;

import com.facebook.applinks.b_2;

import java.util.Optional;

/**
 * Hands the Facebook SDK's deferred app link of the install on to DeferredDeepLinkProvider's
 * check: its target uri, or an empty Optional when there is none.
 */
public final class AppLinkResultHandler implements b_2.a_2 {
    public final TaskCompletionSource2<Optional<Uri>> completion;

    public AppLinkResultHandler(TaskCompletionSource2<Optional<Uri>> completion) {
        this.completion = completion;
    }

    @Override
    public void a(b_2 appLinkData) {
        completion.setResult(Optional.ofNullable(appLinkData != null ? appLinkData.targetUri : null));
    }
}

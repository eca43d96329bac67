/*
 * Looks for a pending deep link from three sources at once and exposes checks on an incoming
 * Intent. checkDeepLink starts a dynamic-link lookup, a Facebook app-link lookup and a read of the
 * link saved under the preference key "deferred", then joins the three tasks and passes their
 * results to TaskContinuation kind 0. consumeDeepLink clears that saved key, so the stored source
 * yields an empty Optional on later checks. isDeferredLink and isNotDeferredLink classify an
 * Intent from its extras, and isDeferredLink also checks the saved key.
 */
package app.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import co.sylavik.app.deeplink.PendingDeepLinkProvider;

import app.analytics.AnalyticsTracker;
import dynamiclinks.DynamicLinkClient;
import sdk.SdkState;
import app.task.Task2;
import app.task.TaskCompletionSource2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class DeferredDeepLinkProvider implements PendingDeepLinkProvider {

    public final AppCompatActivity activity;
    public final AnalyticsTracker helper;
    public final DeferredLinkStorage storage;

    public DeferredDeepLinkProvider(AppCompatActivity activity, AnalyticsTracker helper, DeferredLinkStorage storage) {
        this.activity = activity;
        this.helper = helper;
        this.storage = storage;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Task2<Optional<Uri>> checkDeepLink(Intent intent) {
        List<Task2<Optional<Uri>>> tasks = new ArrayList<>();
        tasks.add(checkDynamicLink(intent));
        tasks.add(checkFacebookDeepLink());
        // The saved string, when present, becomes a Uri through ResultMapper kind 0 (Uri.parse); a
        // missing key gives an already completed task holding an empty Optional.
        tasks.add(Task2.forResult(Optional.ofNullable(storage.preferences.getString("deferred", null)).map(
                new ResultMapper(0))));
        return Task2.whenAllResult(tasks).onSuccess(new TaskContinuation(this, 0));
    }

    private Task2<Optional<Uri>> checkFacebookDeepLink() {
        if (SdkState.isInitialized()) {
            //retrieve install deeplink if there is one
            TaskCompletionSource2<Optional<Uri>> taskCompletion = new TaskCompletionSource2<>();
            AppLinkResultHandler handler = new AppLinkResultHandler(taskCompletion);
            int appLinkState = com.facebook.applinks.b_2.d;
            com.facebook.internal.f0_2.d(activity, "context");
            com.facebook.internal.e0_2 internalInstance = com.facebook.internal.e0_2.a;
            String applicationId = SdkState.getApplicationId();
            Context applicationContext = activity.getApplicationContext();
            // The lookup runs on the SDK executor with the application context, and
            // AppLinkResultHandler completes taskCompletion later, so the returned task may still
            // be pending when this method returns.
            SdkState.getExecutor().execute(
                    new com.facebook.applinks.a_2(applicationContext, applicationId, handler));
            return taskCompletion.task;
        } else {
            // Without an initialized SDK this source is an already completed task holding an empty
            // Optional.
            return Task2.forResult(Optional.empty());
        }
    }

    private Task2<Optional<Uri>> checkDynamicLink(Intent intent) {
        TaskCompletionSource2<Optional<Uri>> taskCompletion = new TaskCompletionSource2<>();
        DynamicLinkClient.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(activity, new TaskSuccessHandler(taskCompletion, 1))
                .addOnFailureListener(activity, new TaskFailureHandler(taskCompletion, 1));
        // ResultHandler kind 0 logs a faulted lookup and turns it into an empty Optional; a
        // successful lookup passes its Optional through unchanged.
        return taskCompletion.task.continueWith(new ResultHandler(0));
    }

    @Override
    public void consumeDeepLink() {
        storage.preferences.edit().remove("deferred").apply();
    }

    @Override
    public boolean isDeferredLink(Intent intent) {
        return
                // Sent by Firebase dynamic links
                intent.hasExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA") ||
                        // Sent by our auto web to app
                        intent.hasExtra("is_app_link") ||
                        // Saved deferred link
                        storage.preferences.getString("deferred", null) != null;
    }

    @Override
    public boolean isNotDeferredLink(Intent intent) {
        // Looks only at the Intent, not at the saved link, so it is not the negation of
        // isDeferredLink.
        return intent.getExtras() == null || intent.getExtras().isEmpty() || // Intent without special data
                "com.android.chrome".equals(
                        intent.getStringExtra("com.android.browser.application_id")) || // from Chrome
                "com.google.android.gm".equals(
                        intent.getStringExtra("com.android.browser.application_id")); // from gmail
    }
}

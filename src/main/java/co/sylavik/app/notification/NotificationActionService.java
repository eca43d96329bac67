/*
 * Handles the click and dismiss actions of push notifications on the IntentService worker thread.
 * onCreate injects the click handler and the analytics tracker from the app component, so both are
 * set before any intent is handled. A click is logged, tracked with its push id and reported to
 * the click handler, then forwarded as a view intent to the activity layer. A dismiss is only
 * logged and tracked. Any other action falls through the switch and has no effect.
 */
package co.sylavik.app.notification;

import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import android.app.IntentService;
import android.content.Intent;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;

import app.notifications2.NotificationCallback;

public class NotificationActionService extends IntentService {
    private static final String TAG = "NotificationActionService";
    public static final int defaultFlags = 0;
    public NotificationCallback pushClickHandler;
    public AnalyticsTracker analytics;

    public NotificationActionService() {
        super("NotificationActionService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppComponent appComponent = (AppComponent) ActivityComponentFactory.from(getApplicationContext());
        appComponent.inject(this);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // IntentService may deliver a null intent, for example after the service restarts, and
        // such calls do nothing here.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();

        Ln.v(TAG, "onHandleIntent action " + action);
        switch (action) {
            case "co.thefab.shape.android.NotificationActionReceiver.ClickPush":
                String pushIdClick = intent.getStringExtra("pushId");
                Ln.d(TAG, "onPushClick() called with: " + "intent = [" + intent + "], pushId = [" + b2_2.W(pushIdClick) + "]");
                analytics.trackEventWithProperties("Notification Clicked", new AnalyticsEvent.EventParams("Id", b2_2.W(pushIdClick)));

                // The handler is told the push id before the activity starts.
                pushClickHandler.onIdRemoved(pushIdClick);

                // Redirect to BaseActivity with notification intent
                Intent baseActivity = new Intent();
                baseActivity.setAction(Intent.ACTION_VIEW);
                // A service has no activity task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                baseActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The notification's data URI and its interstitial flag carry over to the new
                // intent; the flag is false when the extra is absent.
                baseActivity.setData(intent.getData());
                baseActivity.putExtra("pushAllowInterstitial", intent.getBooleanExtra("pushAllowInterstitial", false));

                startActivity(BaseActivity.enrichNotificationIntent(baseActivity));
                break;
            case "co.thefab.shape.android.NotificationActionReceiver.DismissPush":
                String pushIdDismiss = intent.getStringExtra("pushId");
                Ln.d(TAG, "onPushDismiss() called with: " + "intent = [" + intent + "], pushId = [" + b2_2.W(pushIdDismiss) + "]");
                analytics.trackEventWithProperties("Push Dismissed", new AnalyticsEvent.EventParams("Id", b2_2.W(pushIdDismiss)));
                break;
        }
    }
}

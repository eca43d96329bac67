/*
 * Tests how NotificationActionService handles the actions that a push notification's
 * PendingIntents deliver, and that a push config scheduled through the notification callback is
 * posted later. The handle helper builds the service with a click or dismiss intent that carries a
 * push id, an interstitial flag and a streak link. It calls onHandleIntent directly on the test
 * thread and returns whatever activity the application started. The scheduling test polls the
 * notification manager until the work posts its notification.
 */
package co.sylavik.app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.joda.time.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppComponentImpl;
import app.notifications2.NotificationCallback;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;


/** A push notification's actions, as the notification's PendingIntents deliver them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionServiceTest {
    /**
     * The service tells these two action strings apart: a click opens the push's link, and a
     * dismiss opens nothing.
     */
    static final String CLICK = "co.thefab.shape.android.NotificationActionReceiver.ClickPush";
    static final String DISMISS = "co.thefab.shape.android.NotificationActionReceiver.DismissPush";

    Intent handle(String action) {
        Application context = RuntimeEnvironment.getApplication();
        // pushAllowInterstitial is set so that the click test can check it is passed on to the
        // opened intent.
        Intent intent = new Intent(context, NotificationActionService.class).setAction(action)
                .putExtra("pushId", "push-7").putExtra("pushAllowInterstitial", true)
                .setData(Uri.parse("co.sylavik.app://streak"));
        // create() runs only the service's onCreate and delivers no intent, which is why
        // onHandleIntent is called by hand next.
        NotificationActionService service = Robolectric.buildService(NotificationActionService.class, intent).create().get();
        // IntentService hands each intent to onHandleIntent on its worker thread.
        service.onHandleIntent(intent);
        // Returns null when the service started nothing, as happens for a dismiss.
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void clickingAPushOpensItsLinkAsANotification() {
        Intent opened = handle(CLICK);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("co.sylavik.app://streak"), opened.getData());
        assertTrue(opened.getBooleanExtra("EXTRA_FROM_NOTIFICATION", false));
        assertTrue(opened.getBooleanExtra("pushAllowInterstitial", false));
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK, and the opened
        // intent must carry it.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void dismissingAPushOpensNothing() {
        assertNull(handle(DISMISS));
    }

    @Test
    public void aScheduledPushIsPostedWhenItsTimeComes() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        // The config gives an id, title, summary and link. The posted notification's title and
        // text must match the title and summary.
        PushNotificationConfig config = component.jsonMapperProvider.get().fromJson("{\"id\":\"evening\",\"title\":\"Evening\","
                + "\"summary\":\"Time to wind down\",\"deeplink\":\"co.sylavik.app://streak\"}", PushNotificationConfig.class);
        ((NotificationCallback) component.notificationCallbackProvider.get()).onConfigScheduled(config, DateTime.now().plusSeconds(1));

        // The work manager runs the scheduled work once its delay is over.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 100 times at 100 ms, about ten seconds, idling the main looper each round.
        // It stops once any notification is posted; the push was scheduled one second ahead.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first posted notification is taken to be the scheduled one.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Evening", shadowOf(posted).getContentTitle().toString());
        assertEquals("Time to wind down", shadowOf(posted).getContentText().toString());
    }
}

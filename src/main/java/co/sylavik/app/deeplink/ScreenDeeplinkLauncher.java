package co.sylavik.app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;

import app.congrat.scenes.DeeplinkLauncher;
import co.sylavik.app.ui.screen.ForegroundActivityTracker;
import presenter.ScreenNamed;

/**
 * The launcher the deeplink handler (soldelio.DeeplinkHandler) hands a resolved link to: it opens
 * the link as a view intent kept to the app's own package (the link-receiving screen,
 * DeepLinkHandlerActivity, takes it), with the launch data's extras. It starts from the screen in the foreground when there is one (for a result when
 * the launch data asks), else from the application as a new task.
 */
public final class ScreenDeeplinkLauncher extends DeeplinkLauncher<ScreenNamed> {
    public final Context context;

    public ScreenDeeplinkLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void openDeeplink(String uriString, AndroidDeeplinkLaunchData launchData) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).setPackage(context.getPackageName());
        for (Map.Entry<String, Object> extra : launchData.getExtras().entrySet()) {
            putExtra(intent, extra.getKey(), extra.getValue());
        }
        WeakReference<Activity> foreground = ForegroundActivityTracker.Holder.INSTANCE.activityRef;
        Activity activity = foreground == null ? null : foreground.get();
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (launchData.getForResult()) {
            activity.startActivityForResult(intent, launchData.getRequestCode());
        } else {
            activity.startActivity(intent);
        }
    }

    static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else if (value != null) {
            intent.putExtra(key, value.toString());
        }
    }
}

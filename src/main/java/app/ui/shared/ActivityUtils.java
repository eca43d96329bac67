/*
 * Static helpers that send an activity somewhere else: a Play services check with blocking error
 * dialogs, restarts to the home screen or to the same screen, settings and Play Store shortcuts,
 * web pages shown in WebviewActivity, and an immersive-mode toggle. The home class name comes from
 * the "home" application meta-data through getHomeClassName. Both restartToHome and isHomeActivity
 * use it, and both catch and log its lookup failures instead of throwing.
 */
package app.ui.shared;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Pair;
import android.view.View;

import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentActivity;

import app.alarm.AlarmActionTask;
import app.camera.StringHelpers;
import app.clicks.InAppDialogs;
import app.listeners2.MappingFunction;
import app.operation.OperationFilter;
import androidx.appcompat.app.ActionBar;
import app.util.PowerSaveHelper;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.webview.WebviewActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.util.CollectionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import playservices.GooglePlayServicesChecker;
import playservices.GooglePlayServicesState;

public final class ActivityUtils {
    /**
     * Returns true only when the checker reports status 0. Any other status shows a non-cancelable
     * dialog and returns false, so callers should stop their own setup on false.
     */
    public static boolean checkPlayServices(BaseActivity baseActivity) {
        GooglePlayServicesChecker checker = GooglePlayServicesChecker.instance;
        int connectionStatus = checker.getConnectionStatus(baseActivity);
        if (connectionStatus != 0) {
            AtomicBoolean atomicBoolean = GooglePlayServicesState.stateFlag;
            // Status codes the user can resolve through the system dialog
            boolean haveRecoverableError = connectionStatus == 1 || connectionStatus == 2 || connectionStatus == 3 || connectionStatus == 9;
            if (haveRecoverableError) {
                // The system error dialog can't be dismissed by back or an outside touch, so it
                // can only be left through its own buttons; 9000 is passed as the request code,
                // with no cancel listener.
                Dialog errorDialog = checker.getErrorDialog(baseActivity, connectionStatus, 9000, null);
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.show();
            } else {
                Ln.e(baseActivity.getScreenName(), "Required google play services in not installed");
                // Any other non-zero status gets the app's own dialog, wired with an
                // AlarmActionTask and a SupportScreenCloser, which opens the support screen and
                // finishes the activity when invoked.
                AlertDialogBuilder createDialog = InAppDialogs.Companion.getFactory().createDialog(baseActivity, R.color.black_100pc, null, new AlarmActionTask(baseActivity, 4), new SupportScreenCloser(), null, null);
                createDialog.setPositiveButton(R.string.ok);
                createDialog.cancelable = false;
                AlertDialogBuilder.ConfirmDialog confirmDialog = createDialog.new ConfirmDialog(24, createDialog);
                confirmDialog.message = String.format(baseActivity.getString(R.string.google_play_services_error_message));
                confirmDialog.build().show();
            }
            return false;
        }
        return true;
    }

    /**
     * The package: URI points the overlay-permission settings screen at this app's own entry
     * rather than the full app list.
     */
    public static Intent overlayPermissionIntent(Context context) {
        return new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
    }

    /**
     * Builds the name by plain concatenation onto "co.sylavik.app" with no separator added: a
     * "home" value of ".ui.Main" yields "co.sylavik.app.ui.Main". Throws NameNotFoundException if
     * the package lookup fails, and NullPointerException when the app declares no meta-data
     * bundle.
     */
    public static String getHomeClassName(Activity activity) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = activity.getPackageManager();
        // 128 is PackageManager.GET_META_DATA; without it the metaData field comes back null.
        Bundle metaData = packageManager.getApplicationInfo(activity.getPackageName(), 128).metaData;
        return "co.sylavik.app" + metaData.getString("home");
    }

    /**
     * Returns "" when b2_2.v0 accepts the raw extra; otherwise it returns the extra URL-decoded as
     * UTF-8, so "a%20b" and "a+b" both become "a b". The catch falls back to the undecoded string.
     */
    public static String getDecodedExtra(Intent intent, String extra) {
        String s = intent.getStringExtra(extra);
        if (b2_2.v0(s)) {
            return "";
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * The current activity is finished before the home class is resolved. If any of the three
     * caught failures occurs, it still closes, nothing is started, and only a log line is left.
     */
    public static void restartToHome(Activity activity, boolean keepActivitiesHistory, boolean roadmapProgramChanged) {
        activity.finish();
        try {
            Class<?> home = Class.forName(getHomeClassName(activity));
            Intent intent = new Intent(activity, home);
            // NEW_TASK with CLEAR_TOP and SINGLE_TOP reuses a running home instance and removes
            // the activities above it, handing it the intent instead of creating a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The extra flag is added only when the caller does not keep the activity history.
            if (!keepActivitiesHistory) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            if (roadmapProgramChanged) {
                intent.putExtra("dravovio_changed", "dravovio_changed");
            }
            // openHomeTab is always set, while dravovio_changed is added only when
            // roadmapProgramChanged is true, carrying its own key as the value.
            intent.putExtra("openHomeTab", true);
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Ln.e("ActivityUtils", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Ln.e("ActivityUtils", "Failed to load meta-data, NullPointer: " + e.getMessage());
        } catch (ClassNotFoundException e) {
            Ln.e("ActivityUtils", "Failed to load class, ClassNotFound: " + e.getMessage());
        }
    }

    /** Starts the activity anew with the intent it was started with, closing the current one. */
    public static void restartActivity(Activity activity) {
        // The intent is read before finish so the same action and extras are replayed on the new
        // instance.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * Compares the runtime class name exactly, so a subclass of the home activity does not count;
     * lookup failures are logged and report false.
     */
    public static boolean isHomeActivity(Activity activity) {
        try {
            String activityHomeName = getHomeClassName(activity);
            if (activity.getClass().getName().equals(activityHomeName)) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            Ln.e("ActivityUtils", "Failed to load meta-data, NameNotFound: " + e.getMessage());
            return false;
        } catch (NullPointerException e) {
            Ln.e("ActivityUtils", "Failed to load meta-data, NullPointer: " + e.getMessage());
            return false;
        }
    }

    public static void openBatteryWhitelisting(FragmentActivity activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // While the app is not yet exempt from battery optimizations, only the system exemption
        // list is opened and the method returns. The instructions page is reached only once the
        // exemption is granted.
        if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            Intent intent = new Intent();
            intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            activity.startActivity(intent);
            return;
        }
        // Returns without opening anything when b2_2.t0 rejects the instructions URL resource.
        if (!b2_2.t0(activity.getString(R.string.whitelisting_instructions_url))) {
            return;
        }
        String url = activity.getString(R.string.whitelisting_instructions_url);
        // An anchor is appended after "#": first from the vendor in PowerSaveHelper's pair,
        // otherwise from the first vendor anchor that MappingFunction(1) and OperationFilter(3)
        // yield. The bare URL is kept when neither gives one.
        boolean hasDeviceBrand = PowerSaveHelper.getPair() != null;
        if (hasDeviceBrand) {
            Pair anchoredPair = PowerSaveHelper.getPair();
            url = StringHelpers.concatWithSeparator(url, "#").append(((PowerSaveHelper.Vendor) anchoredPair.second).getAnchor()).toString();
        } else if (!b2_2.t0(Build.BRAND)) {
            Optional<String> anchor = Arrays.stream(PowerSaveHelper.Vendor.values()).map(new MappingFunction(1)).filter(new OperationFilter(3)).findFirst();
            if (anchor.isPresent()) {
                url = StringHelpers.concatWithSeparator(url, "#").append(anchor.get()).toString();
            }
        }
        // Every path that reaches here opens the page inside the app's WebviewActivity rather than
        // an external browser.
        activity.startActivity(WebviewActivity.IntentFactory.INSTANCE.createIntent(activity, url));
    }

    public static void openPlayStoreListing(FragmentActivity activity) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=co.thefab.shape");
            // setPackage limits the VIEW intent to the Play Store app. On devices without it,
            // startActivity throws ActivityNotFoundException, which is logged, and nothing opens;
            // no browser fallback is tried.
            Intent intent = new Intent("android.intent.action.VIEW").setData(uri).setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Ln.e("ActivityUtils", e, "Cannot redirect to GooglePlay");
        }
    }

    /**
     * orElseGet calls TermsUrlSupplier only when urlToOpen is empty, so the terms and privacy
     * string is read only as the fallback.
     */
    public static void openUrlOrDefault(Activity activity, Optional<String> urlToOpen) {
        String url = urlToOpen.orElseGet(new TermsUrlSupplier(activity));
        Intent intentCreateIntent = WebviewActivity.IntentFactory.INSTANCE.createIntent(activity, url);
        activity.startActivity(intentCreateIntent);
    }

    /**
     * Each call flips the state: 0x1000, 2 and 4 are View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
     * HIDE_NAVIGATION and FULLSCREEN, and XOR sets them when clear and clears them when set. From
     * visibility 0 the new value is 0x1006, and a second call on 0x1006 gives 0 again.
     */
    public static void toggleImmersiveMode(androidx.appcompat.app.e_2 activity) {
        View decorView = activity.getWindow().getDecorView();
        int flagsVisibility = decorView.getSystemUiVisibility();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The action bar is shown or hidden by CollectionUtils.hasFlag on the flags read
            // before toggling, so it follows the bars' previous state.
            if (CollectionUtils.hasFlag(flagsVisibility)) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
        int hiddenFlags = 0x1000 | 2 | 0 | 4;
        int newTags = flagsVisibility ^ hiddenFlags;
        activity.getWindow().getDecorView().setSystemUiVisibility(newTags);
    }
}

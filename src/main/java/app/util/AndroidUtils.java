/*
 * Static helpers over Android system services and platform checks, plus a bridge from a Play
 * services Task to the app's Task2. The class keeps no state of its own: isLowEndDevice shares a
 * lazily computed RAM figure through DeviceRamCache, and runOnMainThread relies on isMainThread to
 * decide whether to run inline or dispatch.
 */
package app.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ServiceStartNotAllowedException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Pair;
import android.util.Patterns;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toast;

import co.sylavik.app.R;
import co.sylavik.shared.Ln;

import com.google.android.gms.tasks.Task;

import java.util.regex.Pattern;

import app.android.TaskRunner;
import app.hardware.DeviceRamCache;
import app.task.Task2;
import app.task.TaskCompletionSource2;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidUtils {
    /**
     * Puts str on the primary clip as plain text and shows a short toast only when bool is true;
     * bool is unboxed, so it must not be null. When no clipboard service comes back nothing is
     * copied, and an error is logged with the device name and brand, or N/A when DeviceInfo has no
     * device.
     */
    public static void copyToClipboard(Context context, String str, Boolean bool) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("com.example.app_Clipboard", str));
            if (bool.booleanValue()) {
                Toast.makeText(context, R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        Pair<String, DeviceInfo.Brand> device = DeviceInfo.getDevice();
        Object[] args = new Object[2];
        args[0] = device != null ? DeviceInfo.getDevice().first : "N/A";
        args[1] = device != null ? DeviceInfo.getDevice().second.getBrandName() : "N/A";
        Ln.e("AndroidUtils", "copyToClipboard: Failed to copy text to the clipboard. DeviceName=[%s], DeviceBrandName=[%s]", args);
    }

    /**
     * On the main thread the runnable runs synchronously before this returns; from any other
     * thread it goes through Task2.call with the UI thread executor instead.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            Task2.call(new TaskRunner(runnable, 5), Task2.UI_THREAD_EXECUTOR, null);
        }
    }

    /**
     * Returns null below Android P, where the cutout API does not exist, and also when the decor
     * view has no root insets yet; the log line records whether the view was attached at that
     * moment.
     */
    public static DisplayCutout getDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        if (rootWindowInsets != null) {
            return rootWindowInsets.getDisplayCutout();
        }
        if (decorView.isAttachedToWindow()) {
            Ln.e("AndroidUtils", "windowInsets is null. view is attached: true", new Object[0]);
        } else {
            Ln.e("AndroidUtils", "windowInsets is null. view is attached: false", new Object[0]);
        }
        return null;
    }

    /**
     * The authority is the application package name plus .fileprovider, so it has to equal the
     * authority declared for the FileProvider for its URIs to resolve.
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getApplicationContext().getPackageName() + ".fileprovider";
    }

    /**
     * Grants uri to the package of each activity that resolves the intent, so whichever app
     * handles it can open the URI.
     */
    public static void grantUriPermissionToActivities(Context context, Intent intent, Uri uri) {
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 65536)) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
        }
    }

    /**
     * Returns the first device account name that matches the platform email pattern, or null when
     * the GET_ACCOUNTS permission check does not report granted or no account name looks like an
     * email.
     */
    @SuppressLint({"MissingPermission"})
    public static String getDeviceAccountEmail(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") != 0) {
            return null;
        }
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        for (Account account : AccountManager.get(context).getAccounts()) {
            if (pattern.matcher(account.name).matches()) {
                return account.name;
            }
        }
        return null;
    }

    /**
     * Reports the named package's enabled flag; a package that is not installed throws
     * NameNotFoundException and yields false.
     */
    public static boolean isAppEnabled(Context context, String str) {
        try {
            return context.getPackageManager().getApplicationInfo(str, 0).enabled;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * A device counts as low end when the platform flags it as low RAM, or otherwise when the
     * cached RAM figure is below 2012; e.g. a cached 1900 gives true and 3000 gives false.
     */
    public static boolean isLowEndDevice(Context context) {
        if (!((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice()) {
            Context applicationContext = context.getApplicationContext();
            // computed once and cached
            if (DeviceRamCache.cachedValue == null) {
                // Double-checked locking: the second null check inside the lock keeps two threads
                // that both saw null from computing the value twice.
                synchronized (DeviceRamCache.class) {
                    if (DeviceRamCache.cachedValue == null) {
                        DeviceRamCache.cachedValue = DeviceRamCache.compute(applicationContext);
                    }
                }
            }
            if (DeviceRamCache.cachedValue.intValue() >= 2012) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    /**
     * Matches by fully qualified class name against the running services the ActivityManager
     * reports; Integer.MAX_VALUE asks for the whole list rather than a capped count.
     */
    public static boolean isServiceRunning(Context context, Class cls) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the ringer mode reads 0 or 1, false for any other mode.
     */
    public static boolean isSilentMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode() == 0 || audioManager.getRingerMode() == 1;
    }

    /** True while the keyguard (lock screen) is showing. */
    public static boolean isScreenLocked(Context context) {
        // A missing keyguard service is treated as not locked.
        android.app.KeyguardManager keyguardManager = (android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /**
     * ServiceStartNotAllowedException exists only from Android S, so only there is the start
     * wrapped, turning a refused foreground start into a log line instead of an exception for the
     * caller.
     */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                context.startForegroundService(intent);
            } catch (ServiceStartNotAllowedException e) {
                Ln.e("AndroidUtils", e, "Cannot start foreground service, the app was probably closed in the meantime", new Object[0]);
            }
        } else {
            context.startForegroundService(intent);
        }
    }

    /**
     * A TaskCompletionCallback forwards the Play task's result or exception into a new completion
     * source, whose task is returned at once and completes when the Play task does.
     */
    public static <T> Task2<T> toFuture(Task<T> task) {
        TaskCompletionSource2 source = new TaskCompletionSource2();
        task.addOnCompleteListener(new TaskCompletionCallback(source));
        return source.task;
    }
}

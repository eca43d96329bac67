/*
 * Collects device, OS, locale, Play Services and identifier details for the shared
 * DeviceInfoProvider interface; most methods are one-line reads of Build constants, Settings or
 * the Context. getDeviceInfo builds one PropertyMap snapshot from package version lookups, the
 * Play Services status, power-saving info, the locale, notification state and the two cached
 * identifiers. The advertising ID is cached per instance and the Firebase app instance ID in a
 * static shared by all instances. Both lookups block, and the Firebase one asserts it is off the
 * main thread, so getDeviceInfo must also run on a background thread. The audio, notification,
 * icon and widget hooks at the end are empty here.
 */
package app.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Pair;

import app.flavor.AppType;
import app.gms.PlayServicesAvailability;
import app.language.DeviceInfoProvider;
import app.language.LanguageSelector;
import notificationcompat.NotificationHelper;
import app.task.Task;
import app.task.TaskCompletionSource;
import app.ui.shared.DisplayUtils;
import app.ui.shared.InstallSourceHelper;
import app.util.PowerSaveHelper;

import co.sylavik.app.R;
import co.sylavik.shared.Ln;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.PropertyMap;
import co.sylavik.shared.util.RuntimeAssert;

import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Locale;
import java.util.Optional;

public final class AndroidDeviceInfoProvider implements DeviceInfoProvider {

    private static final String TAG = "AndroidDeviceInfoProvid";

    /**
     * Shared by every instance. It is filled by the first successful fetch in
     * getFirebaseAppInstanceId and stays null after a failure, so the next call fetches again.
     */
    public static String firebaseInstanceId;

    /**
     * Per-instance cache. Null means no ID has been read yet; once a non-null ID is stored,
     * getAdvertisingId returns it without querying again.
     */
    public String advertisingId = null;
    public final Context context;
    public final LanguageSelector store;

    public AndroidDeviceInfoProvider(Context context, LanguageSelector store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public PropertyMap getDeviceInfo() {
        // PropertyMap.put takes the value first and the key second, as in every call below.
        PropertyMap properties = new PropertyMap();
        int gmsVersion;
        try {
            // Any exception, for example when the package is not installed, is logged and gives 0,
            // so the gmsVersion key is always present.
            gmsVersion = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (Exception e) {
            Ln.w(TAG, e, "Failed to read gms version");
            gmsVersion = 0;
        }
        properties.put(gmsVersion, "gmsVersion");
        // Maps the Play Services availability code to its name
        String gmsStatus;
        // Only the six listed codes get a name. For example, 18 gives "SERVICE_UPDATING", while an
        // unlisted code such as 4 gives "UNKNOWN".
        switch (PlayServicesAvailability.INSTANCE.getStatus(context)) {
            case 0:
                gmsStatus = "SUCCESS";
                break;
            case 1:
                gmsStatus = "SERVICE_MISSING";
                break;
            case 2:
                gmsStatus = "SERVICE_VERSION_UPDATE_REQUIRED";
                break;
            case 3:
                gmsStatus = "SERVICE_DISABLED";
                break;
            case 9:
                gmsStatus = "SERVICE_INVALID";
                break;
            case 18:
                gmsStatus = "SERVICE_UPDATING";
                break;
            default:
                gmsStatus = "UNKNOWN";
                break;
        }
        properties.put(gmsStatus, "gmsStatus");
        int playStoreVersion;
        try {
            // Same fallback as gmsVersion: if the Play Store package can't be read, 0 is stored.
            playStoreVersion = context.getPackageManager().getPackageInfo("com.android.vending", 0).versionCode;
        } catch (Exception e) {
            Ln.w(TAG, e, "Failed to read play store version");
            playStoreVersion = 0;
        }
        properties.put(playStoreVersion, "playStoreVersion");
        Pair<?, ?> powerSavingInfo = PowerSaveHelper.getPowerSavingInfo();
        // A null pair means there is no power-saving info, so deviceName is written only when the
        // pair exists, using its first element.
        Boolean hasPowerSaving = powerSavingInfo != null;
        properties.put(hasPowerSaving, "deviceHasPowerSaving");
        if (hasPowerSaving) {
            properties.put(powerSavingInfo.first, "deviceName");
        }
        // toUpperCase() with no argument uses the default locale's case rules; for example "en"
        // and "us" become "EN" and "US".
        properties.put(Locale.getDefault().getLanguage().toUpperCase(), "deviceLocaleLanguage");
        properties.put(Locale.getDefault().getCountry().toUpperCase(), "deviceLocaleCountry");
        properties.put(Build.DEVICE, "deviceCodeName");
        // A fixed number, not the installed package's version code.
        properties.put(40001, "appVersion");
        properties.put(areNotificationsEnabled(), "deviceNotificationsEnabled");
        // When either ID is unavailable its key is left out of the map entirely, not stored as
        // null.
        getAdvertisingId().ifPresent(id -> properties.put(id, "advertisingId"));
        getFirebaseAppInstanceId().ifPresent(id -> properties.put(id, "firebaseAppInstanceId"));
        return properties;
    }

    @Override
    public Optional<String> getUniqueId() {
        // A null Android ID becomes an empty Optional.
        return Optional.ofNullable(getAndroidId());
    }

    @Override
    public String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getSdkVersion() {
        // SDK_INT as a decimal string, for example 29 becomes "29".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getAppName() {
        return context.getString(R.string.app_name);
    }

    // Finds the app type whose name matches this flavor
    @Override
    public int getAppType() {
        for (int appType : AppType._values()) {
            // Locale.ROOT keeps the lower-casing independent of the device language, so names with
            // an "I" compare the same on every locale. The first matching value wins.
            if (AppType.getName(appType).toLowerCase(Locale.ROOT).equals("shape")) {
                return appType;
            }
        }
        // Reached only when no AppType value is named "shape" in any letter case.
        throw new IllegalStateException("AppType has not been created for this flavor");
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(context);
    }

    @Override
    public boolean areNotificationsEnabled() {
        // A new NotificationHelper is built on every call; nothing is cached.
        return NotificationHelper.NotificationChecker.areNotificationsEnabled(new NotificationHelper(context).notificationManager);
    }

    @Override
    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAdid() {
        return Adjust.getAdid();
    }

    @Override
    public Optional<String> getAdvertisingId() {
        if (advertisingId != null) {
            return Optional.of(advertisingId);
        }
        try {
            // A blocking call. The IllegalStateException clause must stay before the clause that
            // catches RuntimeException, because it is a subclass, and it is what a main-thread
            // call throws.
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            Ln.i(TAG, "Caching advertisingId: %s", advertisingId);
            // A null ID is not treated as cached, so the next call queries again.
            return Optional.ofNullable(advertisingId);
        } catch (IllegalStateException e) {
            // Crashes only in debug builds; otherwise control falls through to the empty result.
            RuntimeAssert.crashInDebug(e, "Read advertisingIdInfo called from Main thread");
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | RuntimeException e) {
            Ln.w(TAG, e, "Failed to read advertisingIdInfo");
        }
        return Optional.empty();
    }

    public static Task<String> fetchFirebaseInstanceId(Context context) {
        // Bridges Firebase's task into the app's Task type: success sets the result and failure
        // sets the error. Each call makes a new request and caches nothing.
        TaskCompletionSource<String> completer = new TaskCompletionSource<>();
        FirebaseAnalytics.getInstance(context)
                .getAppInstanceId().addOnSuccessListener(completer::setResult)
                .addOnFailureListener(completer::setError);
        return completer.task;
    }

    @Override
    public Task<Optional<String>> getAdvertisingIdAsync() {
        return fetchFirebaseInstanceId(context)
                .map(Optional::ofNullable);
    }

    @Override
    public boolean canDrawOverlays() {
        return Settings.canDrawOverlays(context);
    }

    @Override
    public boolean hasPowerSaving() {
        return PowerSaveHelper.getPowerSavingInfo() != null;
    }

    @Override
    public Optional<Integer> getStatusBarHeight() {
        // The pixel height is converted to dp, and a value of 0 or less gives an empty Optional.
        int offset = DisplayUtils.pxToDp(DisplayUtils.getStatusBarHeightPx(context));
        return offset > 0 ? Optional.of(offset) : Optional.empty();
    }

    @Override
    public Optional<Integer> getNavigationBarHeight() {
        int offset = DisplayUtils.pxToDp(DisplayUtils.getNavigationBarHeightPx(context));
        return offset > 0 ? Optional.of(offset) : Optional.empty();
    }

    @Override
    public Optional<String> getFirebaseAppInstanceId() {
        // Required because CollectionUtils.awaitResult blocks until the Firebase task finishes.
        RuntimeAssert.assertInBackground("Getting firebaseAppInstanceId should be performed in Background Thread");
        if (firebaseInstanceId == null) {
            try {
                firebaseInstanceId = CollectionUtils.awaitResult(fetchFirebaseInstanceId(context));
            } catch (Exception e) {
                // After logging, the static field stays null, so the method returns empty and
                // tries again next time.
                Ln.e(TAG, e, "Unable to get firebaseAppInstanceId");
            }
        }
        return Optional.ofNullable(firebaseInstanceId);
    }

    @Override
    public String getInstallSource() {
        return InstallSourceHelper.getInstallSource(context);
    }

    @Override
    public void logHeadphonesUnavailable() {
        Ln.w(TAG, "hasHeadphonesConnected is not available for Android.");
    }

    @Override
    public void logTallScreenUnsupported() {
        Ln.i(TAG, "isTallScreen not implemented for Android -> returning false");
    }

    @Override
    public void prepareAudioSession() {}

    @Override
    public void releaseAudioSession() {}

    @Override
    public void requestTrackingAuthorization() {}

    @Override
    public void registerForRemoteNotifications() {}

    @Override
    public void clearNotificationBadge() {}

    @Override
    public void refreshAppIcon() {}

    @Override
    public void cacheDeviceCapabilities() {}

    @Override
    public void syncWidgetData() {}
}

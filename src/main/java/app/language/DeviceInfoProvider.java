package app.language;

import app.task.Task;

import co.sylavik.shared.util.PropertyMap;

import java.util.Optional;

/**
 * The device, app and store facts that the shared code reads (AndroidDeviceInfoProvider is the
 * Android implementation). The app facts below the platform hooks are the build's own values, the
 * same ones the device-info map and the user agent carry.
 */
public interface DeviceInfoProvider {
    PropertyMap getDeviceInfo();

    Optional<String> getUniqueId();

    String getOsRelease();

    String getModel();

    String getSdkVersion();

    String getManufacturer();

    String getAppName();

    int getAppType();

    String getDeviceModel();

    boolean isAndroidQOrLater();

    boolean is24HourFormat();

    boolean areNotificationsEnabled();

    String getAndroidId();

    String getAdid();

    Optional<String> getAdvertisingId();

    Task<Optional<String>> getAdvertisingIdAsync();

    boolean canDrawOverlays();

    boolean hasPowerSaving();

    Optional<Integer> getStatusBarHeight();

    Optional<Integer> getNavigationBarHeight();

    Optional<String> getFirebaseAppInstanceId();

    String getInstallSource();

    void logHeadphonesUnavailable();

    void logTallScreenUnsupported();

    void prepareAudioSession();

    void releaseAudioSession();

    void requestTrackingAuthorization();

    void registerForRemoteNotifications();

    void clearNotificationBadge();

    void refreshAppIcon();

    void cacheDeviceCapabilities();

    void syncWidgetData();

    /** The id the backend registers this device under: the Android id. */
    default String getDeviceId() {
        return getAndroidId();
    }

    default boolean isIos() {
        return false;
    }

    default String getPlatform() {
        return "android";
    }

    default String getAndroidVersion() {
        return getOsRelease();
    }

    default String getApplicationId() {
        return "com.example.app";
    }

    default String getVersionName() {
        return "4.0";
    }

    default int getVersionCode() {
        return 40001;
    }
}

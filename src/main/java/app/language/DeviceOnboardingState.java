package app.language;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.OnboardingProgress;
import co.sylavik.shared.util.TraitMap;

import java.security.MessageDigest;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's OnboardingState: the onboarding flow's progress and the install's own facts, kept in
 * the "onboarding_state" preferences (it is built before the app's database storage, which reads
 * it), and the device's facts, read through the DeviceInfoProvider and the package manager.
 */
public final class DeviceOnboardingState implements OnboardingState {
    private static final String TAG = "OnboardingState";
    static final String PREFERENCES = "onboarding_state";

    private static final String KEY_ACTIVE = "active";
    private static final String KEY_PAUSED = "paused";
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_SKIPPED = "skipped";
    private static final String KEY_COMPLETED_STEPS = "completed_steps";
    private static final String KEY_STEP_COUNT = "step_count";
    private static final String KEY_SOURCE_ID = "source_id";
    private static final String KEY_VARIANT_ID = "variant_id";
    private static final String KEY_EXPERIMENT = "experiment";
    private static final String KEY_EXPERIMENT_VARIATION = "experiment_variation";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUBTITLE = "subtitle";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_HEADER_TEXT = "header_text";
    private static final String KEY_BODY_TEXT = "body_text";
    private static final String KEY_BUTTON_TEXT = "button_text";
    private static final String KEY_NOTE = "note";
    private static final String KEY_RESULT = "result";
    private static final String KEY_PENDING_ACTION = "pending_action";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_INITIALIZED_AT = "initialized_at";
    private static final String KEY_PURCHASE_SOURCE = "purchase_source";
    private static final String KEY_VERSIONS_FETCHED_AT = "versions_fetched_at";
    private static final String KEY_RITUALS_COMPLETED = "rituals_completed";

    public final Context context;
    public final DeviceInfoProvider device;
    public final SharedPreferences preferences;
    /** Held by a reader between beginAccess and endAccess. */
    private final ReentrantLock access = new ReentrantLock();

    // The package's facts, read by loadVersionInfo (and again on refresh).
    private int appVersionCode;
    private String appSignatureHash;
    // The device's facts, read by load (and again on refresh).
    private String platformVersion;
    private String deviceFamily;
    private String deviceModel;

    public DeviceOnboardingState(Context context, DeviceInfoProvider device) {
        this.context = context;
        this.device = device;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    // The onboarding flow.

    @Override
    public void clearState() {
        // The install's own facts (its id, when it was set up) outlive the flow's state.
        String installId = preferences.getString(KEY_INSTALL_ID, null);
        long initializedAt = preferences.getLong(KEY_INITIALIZED_AT, 0L);
        SharedPreferences.Editor editor = preferences.edit().clear();
        if (installId != null) {
            editor.putString(KEY_INSTALL_ID, installId).putLong(KEY_INITIALIZED_AT, initializedAt);
        }
        editor.apply();
    }

    @Override
    public void start() {
        preferences.edit().putBoolean(KEY_ACTIVE, true).putBoolean(KEY_PAUSED, false).apply();
    }

    @Override
    public void stop() {
        preferences.edit().putBoolean(KEY_ACTIVE, false).putBoolean(KEY_PAUSED, false).apply();
    }

    @Override
    public void pause() {
        preferences.edit().putBoolean(KEY_PAUSED, true).apply();
    }

    @Override
    public void resume() {
        preferences.edit().putBoolean(KEY_PAUSED, false).apply();
    }

    @Override
    public void setActive(boolean active) {
        preferences.edit().putBoolean(KEY_ACTIVE, active).apply();
    }

    /** One more step of the flow is done. */
    @Override
    public void markDone() {
        preferences.edit().putInt(KEY_COMPLETED_STEPS, preferences.getInt(KEY_COMPLETED_STEPS, 0) + 1).apply();
    }

    /** The flow is over: the onboarding is complete and no longer running. */
    @Override
    public void finish() {
        preferences.edit().putBoolean(KEY_COMPLETED, true).putBoolean(KEY_ACTIVE, false)
                .putBoolean(KEY_PAUSED, false).apply();
    }

    /** The user left the flow before its end: it stops without being complete. */
    @Override
    public void skip() {
        preferences.edit().putBoolean(KEY_SKIPPED, true).putBoolean(KEY_ACTIVE, false)
                .putBoolean(KEY_PAUSED, false).apply();
    }

    @Override
    public boolean isActive() {
        return preferences.getBoolean(KEY_ACTIVE, false);
    }

    @Override
    public boolean isVisible() {
        return isActive() && !preferences.getBoolean(KEY_PAUSED, false);
    }

    @Override
    public boolean isComplete() {
        return preferences.getBoolean(KEY_COMPLETED, false);
    }

    @Override
    public boolean hasCompletedMandatoryOnboarding() {
        return isComplete();
    }

    /** The flow still has to run: neither completed nor skipped. */
    @Override
    public boolean isEnabled() {
        return !isComplete() && !preferences.getBoolean(KEY_SKIPPED, false);
    }

    @Override
    public OnboardingProgress getProgress() {
        return new OnboardingProgress(preferences.getInt(KEY_COMPLETED_STEPS, 0), getStepCount());
    }

    @Override
    public int getStepCount() {
        return preferences.getInt(KEY_STEP_COUNT, 0);
    }

    @Override
    public String getSourceId() {
        return preferences.getString(KEY_SOURCE_ID, "");
    }

    @Override
    public String getVariantId() {
        return preferences.getString(KEY_VARIANT_ID, "");
    }

    @Override
    public Optional<String> getExperiment() {
        return optionalString(KEY_EXPERIMENT);
    }

    @Override
    public Optional<String> getExperimentVariation() {
        return optionalString(KEY_EXPERIMENT_VARIATION);
    }

    @Override
    public String getTitle() {
        return preferences.getString(KEY_TITLE, getDefaultTitle());
    }

    @Override
    public String getSubtitle() {
        return preferences.getString(KEY_SUBTITLE, "");
    }

    @Override
    public String getDescription() {
        return preferences.getString(KEY_DESCRIPTION, "");
    }

    @Override
    public String getHeaderText() {
        return preferences.getString(KEY_HEADER_TEXT, "");
    }

    @Override
    public String getBodyText() {
        return preferences.getString(KEY_BODY_TEXT, "");
    }

    @Override
    public String getButtonText() {
        return preferences.getString(KEY_BUTTON_TEXT, "");
    }

    @Override
    public Optional<String> getNote() {
        return optionalString(KEY_NOTE);
    }

    @Override
    public Optional<String> getResult() {
        return optionalString(KEY_RESULT);
    }

    @Override
    public Optional<String> getPendingAction() {
        return optionalString(KEY_PENDING_ACTION);
    }

    /** The flow's result, read off the main thread. */
    @Override
    public Task2<Optional<String>> loadStatus() {
        return Task2.callInBackground(this::getResult);
    }

    /** The onboarding's traits for analytics: how far the flow went and where it came from. */
    @Override
    public TraitMap getOnboardingTraits() {
        TraitMap traits = new TraitMap();
        traits.put(isComplete(), "onboardingComplete");
        traits.put(preferences.getBoolean(KEY_SKIPPED, false), "onboardingSkipped");
        traits.put(preferences.getInt(KEY_COMPLETED_STEPS, 0), "onboardingCompletedSteps");
        String sourceId = getSourceId();
        if (!sourceId.isEmpty()) {
            traits.put(sourceId, "onboardingSourceId");
        }
        String variantId = getVariantId();
        if (!variantId.isEmpty()) {
            traits.put(variantId, "onboardingVariantId");
        }
        getExperiment().ifPresent(experiment -> traits.put(experiment, "onboardingExperiment"));
        getExperimentVariation().ifPresent(variation -> traits.put(variation, "onboardingExperimentVariation"));
        traits.put(getInstallId(), "installId");
        return traits;
    }

    /** Sets up the install's own facts the first time: its id and when it was set up. */
    @Override
    public void initOnboardingState() {
        if (!preferences.contains(KEY_INITIALIZED_AT)) {
            getInstallId();
            preferences.edit().putLong(KEY_INITIALIZED_AT, System.currentTimeMillis()).apply();
        }
    }

    /** A random id made once per install. */
    @Override
    public synchronized String getInstallId() {
        String installId = preferences.getString(KEY_INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTALL_ID, installId).apply();
        }
        return installId;
    }

    /** The purchase was made in the Play Store (the profile's purchase source says so). */
    @Override
    public void onGooglePlayPurchaseSource() {
        preferences.edit().putString(KEY_PURCHASE_SOURCE, "Google Play Store").apply();
    }

    @Override
    public void onRitualCompleted() {
        preferences.edit().putInt(KEY_RITUALS_COMPLETED, preferences.getInt(KEY_RITUALS_COMPLETED, 0) + 1).apply();
    }

    // A reader holds the state between these two calls.

    @Override
    public void beginAccess() {
        access.lock();
    }

    @Override
    public void endAccess() {
        access.unlock();
    }

    // Restoring a backup.

    @Override
    public void markVersionsFetched() {
        preferences.edit().putLong(KEY_VERSIONS_FETCHED_AT, System.currentTimeMillis()).apply();
    }

    /** Writes the pending changes now, so that none lands after the restored files. */
    @Override
    public void prepareForRestore() {
        preferences.edit().commit();
    }

    /** Reads the package's and the device's facts again (after a restore, say). */
    @Override
    public synchronized void refresh() {
        appSignatureHash = null;
        platformVersion = null;
        loadVersionInfo();
        load();
    }

    /** Loads the state ahead of its first reads (the preferences file is read in the background). */
    @Override
    public void prepare() {
        preferences.getAll();
    }

    @Override
    public boolean isReady() {
        return device.canDrawOverlays();
    }

    // The package.

    @Override
    public synchronized void loadVersionInfo() {
        if (appSignatureHash != null) {
            return;
        }
        appSignatureHash = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            appVersionCode = info.versionCode;
            if (info.signatures != null && info.signatures.length > 0) {
                appSignatureHash = hash(info.signatures[0]);
            }
        } catch (Exception e) {
            Ln.w(TAG, e, "Failed to read the package info");
        }
    }

    private static String hash(Signature signature) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return Base64.encodeToString(digest.digest(signature.toByteArray()), Base64.NO_WRAP);
    }

    @Override
    public int getAppVersionCode() {
        loadVersionInfo();
        return appVersionCode;
    }

    /** The SHA-256 of the app's signing certificate, in Base64; empty when it can't be read. */
    @Override
    public String getAppSignatureHash() {
        loadVersionInfo();
        return appSignatureHash;
    }

    // The device.

    @Override
    public synchronized void load() {
        if (platformVersion != null) {
            return;
        }
        platformVersion = Build.VERSION.RELEASE;
        deviceFamily = Build.MANUFACTURER;
        deviceModel = device.getDeviceModel();
    }

    @Override
    public String getPlatform() {
        return "android";
    }

    @Override
    public String getPlatformVersion() {
        load();
        return platformVersion;
    }

    @Override
    public String getDeviceFamily() {
        load();
        return deviceFamily;
    }

    @Override
    public String getDeviceModel() {
        load();
        return deviceModel;
    }

    /** The device's language code, upper-cased as the app's language is stored. */
    @Override
    public Optional<String> getDeviceLanguage() {
        String language = language();
        return language == null || language.isEmpty() ? Optional.empty() : Optional.of(language.toUpperCase());
    }

    @Override
    public Optional<String> getOptionalDeviceId() {
        return Optional.ofNullable(device.getAndroidId());
    }

    @Override
    public Optional<String> getOptionalAdvertisingId() {
        return device.getAdvertisingId();
    }

    @Override
    public Optional<String> getAdId() {
        return device.getAdvertisingId();
    }

    @Override
    public String getAdjustId() {
        return device.getAdid();
    }

    @Override
    public Optional<String> getFirebaseAppInstanceId() {
        return device.getFirebaseAppInstanceId();
    }

    @Override
    public boolean hasNotificationsEnabled() {
        return device.areNotificationsEnabled();
    }

    /** Exact alarms need the user's leave from Android 12 on. */
    @Override
    public boolean isAlarmPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return alarmManager != null && alarmManager.canScheduleExactAlarms();
    }

    // The alarm's head and its half- and full-screen styles are drawn over other apps.

    @Override
    public boolean isAlarmHeadEnabled() {
        return device.canDrawOverlays();
    }

    @Override
    public boolean isAlarmHeadsAvailable() {
        return device.canDrawOverlays();
    }

    @Override
    public boolean isAlarmStylesEnabled() {
        return device.canDrawOverlays();
    }

    private Optional<String> optionalString(String key) {
        return Optional.ofNullable(preferences.getString(key, null));
    }
}

package app.language;

import app.task.Task2;

import co.sylavik.shared.util.OnboardingProgress;
import co.sylavik.shared.util.TraitMap;

import java.util.Locale;
import java.util.Optional;

/**
 * Implementations supply the state and actions of an onboarding flow.
 */
public interface OnboardingState {
    void clearState();

    void finish();

    /**
     * An empty result means no step position is known. Implementations with numbered steps
     * override this.
     */
    default Optional<Integer> getCurrentStepIndex() {
        return Optional.empty();
    }

    default String getDefaultTitle() {
        // The empty string default means no default title.
        return "";
    }

    String getDescription();

    default Optional<Integer> getNextStepIndex() {
        return Optional.empty();
    }

    Optional<String> getNote();

    OnboardingProgress getProgress();

    Optional<String> getResult();

    Optional<String> getPendingAction();

    String getHeaderText();

    String getBodyText();

    String getButtonText();

    int getStepCount();

    String getSourceId();

    String getVariantId();

    String getSubtitle();

    String getTitle();

    boolean hasCompletedMandatoryOnboarding();

    /** The device's language code (PurchaseTransformer stamps it on each purchase). */
    default String language() {
        return Locale.getDefault().getLanguage();
    }

    boolean isActive();

    boolean isComplete();

    boolean isEnabled();

    boolean isReady();

    boolean isVisible();

    Task2<Optional<String>> loadStatus();

    void markDone();

    void pause();

    void prepare();

    void refresh();

    void resume();

    void skip();

    void start();

    void stop();

    // The device, app and session facts its other callers read (UserTraitsBuilder,
    // DebugInfoCollector, PayWebStepTask, AbstractPurchaseRestoreManager, DataInitializer, the alarm
    // and settings screens, the backup restore and the purchase flow).

    TraitMap getOnboardingTraits();

    String getAppSignatureHash();

    Optional<String> getOptionalDeviceId();

    Optional<String> getOptionalAdvertisingId();

    void initOnboardingState();

    Optional<String> getDeviceLanguage();

    String getInstallId();

    String getPlatform();

    String getPlatformVersion();

    String getDeviceFamily();

    String getDeviceModel();

    int getAppVersionCode();

    void load();

    void loadVersionInfo();

    Optional<String> getFirebaseAppInstanceId();

    Optional<String> getAdId();

    String getAdjustId();

    Optional<String> getExperiment();

    Optional<String> getExperimentVariation();

    /** The goal the user's onboarding ended with, its result (ProductSnapshotCallable). */
    default Optional<String> getOnboardingGoal() {
        return getResult();
    }

    /** The variant of the onboarding the user went through, when one is known. */
    default Optional<String> getOnboardingVariant() {
        String variantId = getVariantId();
        return variantId == null || variantId.isEmpty() ? Optional.empty() : Optional.of(variantId);
    }

    void onGooglePlayPurchaseSource();

    boolean isAlarmPermissionGranted();

    boolean isAlarmHeadEnabled();

    boolean isAlarmHeadsAvailable();

    boolean isAlarmStylesEnabled();

    boolean hasNotificationsEnabled();

    void beginAccess();

    void endAccess();

    void markVersionsFetched();

    void prepareForRestore();

    void setActive(boolean active);

    void onRitualCompleted();
}

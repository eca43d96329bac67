/*
 * Decides when to open the interstitial screen, always passing the stored config JSON as an extra.
 * ActivityCreatedCallback acts once, on the first home activity created. If the hint is enabled,
 * it either opens the interstitial or clears the stored config, based on the push extra or the
 * eligibility preference. ResumeTrigger arms a pending flag when the app's UI is hidden. On the
 * next resumed activity it opens the interstitial, provided that activity is not one of four
 * excluded screens and the hint and eligibility checks pass.
 */
package app.android;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.ui.shared.ActivityUtils;
import app.ui.shared.SimpleActivityLifecycleCallbacks;

import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.screen.alarm.PopupAlarmActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialScreenActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.shared.Hints;

public final class InterstitialScreenLauncher {
    public final ResumeTrigger resumeTrigger = new ResumeTrigger();
    public final UiStorage configStore;
    public final BooleanPreference eligibility;
    public final Hints hints;

    public final class ResumeTrigger implements SimpleActivityLifecycleCallbacks, ComponentCallbacks2 {
        /**
         * Set only by onTrimMemory at the UI-hidden level and consumed by the next
         * onActivityResumed, so each time the UI is hidden leads to at most one launch attempt.
         */
        public boolean pendingInterstitial = false;

        public ResumeTrigger() {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            if (!this.pendingInterstitial) {
                return;
            }
            // Cleared before any other check, so resuming an excluded screen or failing the hint
            // or eligibility check still uses up the pending launch instead of deferring it.
            this.pendingInterstitial = false;
            // Excluding InterstitialScreenActivity stops the interstitial from relaunching on its
            // own resume; the ritual and alarm screens are never covered by it either.
            if (!(activity instanceof InterstitialScreenActivity) && !(activity instanceof LorviTroActivity) && !(activity instanceof PopupAlarmActivity) && !(activity instanceof FullScreenAlarmActivity)) {
                InterstitialScreenLauncher interstitialScreenLauncher = InterstitialScreenLauncher.this;
                if (interstitialScreenLauncher.hints.isEnabled(Hints.HintType.INTERSTITIAL_SCREEN) && interstitialScreenLauncher.eligibility.getValue()) {
                    String interstitialScreenConfig = interstitialScreenLauncher.configStore.getInterstitialScreenConfig();
                    int i = InterstitialScreenActivity.REQUEST_CODE;
                    Intent intent = new Intent(activity, InterstitialScreenActivity.class);
                    intent.putExtra("interstitialConfigJson", interstitialScreenConfig);
                    activity.startActivity(intent);
                }
            }
        }

        @Override
        public final void onConfigurationChanged(Configuration configuration) {
        }

        @Override
        public final void onLowMemory() {
        }

        @Override
        public final void onTrimMemory(int i) {
            // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, which arrives when all of the app's
            // UI has moved to the background.
            if (i == 20) {
                this.pendingInterstitial = true;
            }
        }
    }

    public final class ActivityCreatedCallback implements SimpleActivityLifecycleCallbacks {
        public ActivityCreatedCallback() {
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            if (ActivityUtils.isHomeActivity(activity)) {
                // Unregisters on the first home activity, so this decision runs at most once per
                // registration, even if home is created again later.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                InterstitialScreenLauncher interstitialScreenLauncher = InterstitialScreenLauncher.this;
                if (interstitialScreenLauncher.hints.isEnabled(Hints.HintType.INTERSTITIAL_SCREEN)) {
                    boolean isFromPush = activity.getIntent().hasExtra("pushAllowInterstitial");
                    boolean fromPushAllowInterstitial = isFromPush ? activity.getIntent().getBooleanExtra("pushAllowInterstitial", false) : false;
                    UiStorage uiStorage = interstitialScreenLauncher.configStore;
                    // Example: a push extra set to true launches; a push extra set to false clears
                    // the config whatever the eligibility; with no push extra, eligibility alone
                    // decides.
                    if (fromPushAllowInterstitial || (!isFromPush && interstitialScreenLauncher.eligibility.getValue())) {
                        String interstitialScreenConfig = uiStorage.getInterstitialScreenConfig();
                        int i = InterstitialScreenActivity.REQUEST_CODE;
                        Intent intent = new Intent(activity, InterstitialScreenActivity.class);
                        intent.putExtra("interstitialConfigJson", interstitialScreenConfig);
                        activity.startActivity(intent);
                    } else {
                        // The config is cleared only when the hint is enabled but no launch
                        // happens. A disabled hint leaves the config untouched.
                        uiStorage.clearInterstitialScreenConfig();
                    }
                }
            }
        }
    }

    public InterstitialScreenLauncher(UiStorage uiStorage, BooleanPreference booleanPreference, Hints hints) {
        this.configStore = uiStorage;
        this.eligibility = booleanPreference;
        this.hints = hints;
    }
}

/*
 * Runs the checklist contract's sync and then deletes interstitial and sphere-nudge keys from the
 * uipref storage. The sync is called before any key is removed. Each key is removed only if
 * present, so on a second run the removals have no effect.
 */
package app.migration;

import androidx.compose.ui.platform.b2_2;
import app.dailycheck2.ChecklistContract;
import javax.inject.Provider;
import app.storage.AsyncStorage;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

/**
 * Migration task that runs the interstitial sync and removes
 * interstitial/sphere-nudge UI preferences.
 */
public final class InterstitialPrefCleanupTask implements AppUpdate {
    public final Provider<StorageProvider> prefsProvider;
    public final Provider<ChecklistContract> interstitialProvider;

    public InterstitialPrefCleanupTask(Provider<StorageProvider> prefsProvider, Provider<ChecklistContract> interstitialProvider) {
        this.prefsProvider = prefsProvider;
        this.interstitialProvider = interstitialProvider;
    }

    @Override
    public final void run() throws Exception {
        StorageProvider storageProvider = prefsProvider.get();
        ChecklistContract interstitialSync = interstitialProvider.get();
        // The sync runs whether or not any of the keys below exist.
        interstitialSync.sync();
        AsyncStorage uiPref = storageProvider.get("uipref");
        if (uiPref.contains("show_interstitial_screen")) {
            uiPref.remove("show_interstitial_screen");
        }
        String interstitialPrefKey = "interstitial_screen_config";
        // Unlike the other keys, interstitial_screen_config is removed only when the extra check
        // on its stored string also passes; otherwise it is kept.
        if (uiPref.contains(interstitialPrefKey) && b2_2.v0(uiPref.getString(interstitialPrefKey, ""))) {
            uiPref.remove(interstitialPrefKey);
        }
        // The four sphere-nudge keys are each checked and removed separately, so any subset of
        // them may be present.
        if (uiPref.contains("show_sphere_nudge_hint_bar")) {
            uiPref.remove("show_sphere_nudge_hint_bar");
        }
        if (uiPref.contains("show_sphere_nudge_hint_bar_show_date")) {
            uiPref.remove("show_sphere_nudge_hint_bar_show_date");
        }
        if (uiPref.contains("show_sphere_nudge_hint_bar_last_seen_habit_count")) {
            uiPref.remove("show_sphere_nudge_hint_bar_last_seen_habit_count");
        }
        if (uiPref.contains("show_sphere_nudge_hint_bar_theme")) {
            uiPref.remove("show_sphere_nudge_hint_bar_theme");
        }
    }
}

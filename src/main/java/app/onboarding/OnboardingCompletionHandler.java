/*
 * Screen hooks for use once onboarding has finished: most hooks do nothing or return fixed values,
 * and onResume carries out a single completion step. On a resume while the stored flag is false,
 * it sets the flag, writes the current weekday under "onboardingCompleteDay" in the user store and
 * tracks an "Onboarding Complete" event. Later resumes return at once because the flag then reads
 * true.
 */
package app.onboarding;

import android.content.Intent;
import android.view.Menu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.today.sections.TabsState;

import app.analytics.AnalyticsEvent;

import co.sylavik.app.ui.screen.BaseActivity;

import app.storage.BooleanPreference;
import app.storage.UserStorage;

public final class OnboardingCompletionHandler implements ScreenHooks {
    public final UserStorage userManager;
    public final BooleanPreference onboardingPrefs;

    public OnboardingCompletionHandler(BooleanPreference onboardingPrefs, UserStorage userManager) {
        this.userManager = userManager;
        this.onboardingPrefs = onboardingPrefs;
    }

    @Override
    public final boolean canHandleBack() {
        // Returns true on every call with no state check; onBackPressed below also returns true
        // without acting on the screen.
        return true;
    }

    @Override
    public final boolean onBackPressed(BaseActivity screen) {
        return true;
    }

    /** Onboarding is over, so the main screen always runs normally. */
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onCreateOptionsMenu(BaseActivity screen, Menu menu) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onActivityResult(BaseActivity screen, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onResume(BaseActivity screen) {
        BooleanPreference onboardingPrefs = this.onboardingPrefs;
        if (onboardingPrefs.getValue()) {
            return;
        }

        // The flag is written before the day and the event, so a later resume stops at the check
        // above and never records a second day or event while the flag reads true.
        onboardingPrefs.setValue(Boolean.TRUE);

        // Locale.ENGLISH keeps the weekday name independent of the device language; for example, a
        // Monday gives "Monday", which is stored lower-cased as "monday".
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfTheWeek = sdf.format(Calendar.getInstance().getTime()).toLowerCase();
        this.userManager.store.putString("onboardingCompleteDay", dayOfTheWeek);

        AnalyticsEvent.track("Onboarding Complete");
    }

    @Override
    public final void applyConfig(HashMap config) {
    }

    @Override
    public final void showTab(String name) {
    }

    @Override
    public final void setTabNames(List<String> list) {
    }

    @Override
    public final TabsState getTabs() {
        return TabsState.EMPTY;
    }

    @Override
    public final void refresh() {
    }
}

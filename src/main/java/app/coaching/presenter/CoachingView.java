package app.coaching.presenter;

import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import coaching3.CoachingItem;

import app.video.content.AutoPlayConfig;

import presenter.ScreenNamed;

/**
 * View driven by CoachingPresenter. The loading, empty, error and content states are separate
 * calls, and the presenter chooses which one to show.
 */
public interface CoachingView extends ScreenNamed {
    void hideContent();

    void onRitualDone();

    void openScreen(Screen screen);

    void setButtons(boolean z, boolean z2);

    void showConfig(CoachingConfig coachingConfig);

    void showContent();

    void showEmptyState();

    void showEntryType(String str, CoachingPresenter.EntryPoint entryPoint);

    void showError();

    void showHabit(Ritual ritual, Habit habit);

    void showLoadingState();

    void stopLoading();

    void showPaywall();

    void showRitual(Ritual ritual, Habit habit);

    void showSession(CoachingItem coachingItem, int i, int i2, CoachingPresenter.EntryPoint entryPoint, AutoPlayConfig autoPlayConfig);

    void showTitle(String str);

    /** The daily coaching feature is switched off (app.async.PurchaseFlow). */
    void onDailyCoachingDisabled();

    /** The coaching's type is open to the user. */
    void onCoachingTypeUnlocked();

    /** The coaching's type is locked for the user. */
    void onCoachingTypeLocked();

    /** The coaching's label (its label column). */
    void showLabel(String label);
}

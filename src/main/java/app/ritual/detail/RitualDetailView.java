/*
 * Lists the screen operations that the ritual detail presenter and its helper actions invoke
 * through withView, extending CongratView.
 */
package app.ritual.detail;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.UserHabit;

import java.util.List;

import dayitem.DayItem;
import dayitem.RitualMenuAction;
import app.home.CongratView;
import ritual.LaunchRitualItem;

public interface RitualDetailView extends CongratView {
    void clearRitualTutorial();

    void close();

    void hideDialogs();

    void hideLoading();

    void hidePlayButton();

    void hideRitualTip();

    void hideEmptyState();

    void onUnsupportedAction();

    void openAddHabit();

    void refreshHabits();

    void setHabitChecked(boolean checked);

    /**
     * On each view attach this receives the stored "ritualAlarmTutorial" flag, which is false when
     * nothing was stored.
     */
    void setRitualAlarmTutorialShown(boolean shown);

    void showAlarmTutorial();

    void showCompletionCelebration();

    void showDayItems(List<RitualMenuAction> list);

    void showDismissableTip();

    void showEmptyState();

    void showError();

    void showHabitUncheckConfirmation();

    void showHabitUncheckDialog();

    void showHabitUnchecked(UserHabit userHabit);

    void showNoRitualMessage();

    void showPlayButton();

    void showPlayButtonTip();

    void showPlayTutorial();

    void showPurchasePrompt(LaunchRitualItem launchRitualItem);

    void showRetryState();

    /**
     * This is called after loadWeek saves the alarm, with the alarm the presenter currently holds.
     */
    void showRitualAlarm(Alarm ritualAlarm);

    void showRitualAlarmDialog();

    /**
     * RitualLoadCallback passes the full snapshot here: the ritual, the presenter's completed and
     * total counts, its alarm (null when none exists), its day items and whether the ritual was
     * played.
     */
    void showAldeVan(Ritual ritual, int completedCount, int totalCount, Alarm ritualAlarm, List<DayItem> list, boolean playedRitual);

    void showRitualHeader();

    void showRitualLaunchDialog();

    void showRitualPlayButton();

    void updateDayItem(int position, DayItem dayItem);
}

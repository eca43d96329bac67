package app.callbacks4;

import co.sylavik.shared.data.BackgroundMusic;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import contentwrap.ContentItem;
import app.param.RitualIdentifier;
import presenter.ScreenNamed;
import app.lorvitro.LorviTroHabitData;
import app.lorvitro.LorviTroState2;
import app.lorvitro.ReminderKey;
import app.lorvitro.RitualPlan;

import java.util.List;

/**
 * Screen operations the presenter drives through view actions, which cast the attached screen to
 * this interface.
 */
public interface LorviTroView extends ScreenNamed {
    /**
     * The animate flag lets the same list be shown with or without animation.
     */
    void showItems(List<ContentItem> items, boolean animate);

    void showLoading();

    void hideLoading();

    void setSkipVisible(boolean visible);

    void showMessage(String message);

    void showError();

    void dismissView();

    void showProgress();

    /** The progress text (ProgressFormatter), animated or not. */
    void showProgress(String progress, boolean animate);

    void showRitualResult(RitualPlan ritualPlan, HabitEventType habitEventType);

    void showRitualHeader(RitualIdentifier habit);

    void showRitualCompleted();

    void showRitualStep(LorviTroState2 ritualStep);

    void showReminder(LorviTroHabitData reminderData);

    void showHabit(BackgroundMusic backgroundMusic);

    void showSkipState(ReminderKey reminder);

    void showSnoozeDialog();

    void showCongratScreen(Screen congratScreen);

    void showRitualStarted();

    /**
     * Chosen by the captured GoalState: COMPLETED leads here and IN_PROGRESS leads to
     * showGoalProgress.
     */
    void showGoalCompleted(SkillGoal skillGoal);

    void showGoalProgress(SkillGoal skillGoal);

    /** The ritual is over (after its congrat screen, or when it is left): the screen closes it. */
    void finishRitual();

    /** Moves the player on to the ritual's next habit. */
    void showNextHabit();

    /** The presenter driving this screen (clicks.ActionClickListener 16 starts the ritual through it). */
    LorviTroPresenter getPresenter();
}

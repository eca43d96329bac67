package app.ui.listeners;

import android.content.Intent;

import app.home.CongratPresenter;
import app.home.RitualCongratView;
import app.imagecache.CongratsSceneHelper;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import com.squareup.picasso.Picasso;
import dayitem.DayItem;

/**
 * The complete-habit view manager: the view of the congrat presenter on the ritual detail and
 * goal screens. It passes each completion outcome to the callbacks that the host screen sets.
 */
public class CompleteHabitViewManager implements RitualCongratView {

    /** Request code of the congrats screen; the hosts' own codes are 1 to 4. */
    public static final int REQUEST_CONGRAT = 5;

    /** The host screen that holds this manager. */
    public interface Listener {
        CompleteHabitViewManager getCompleteHabitManager();
    }

    /** Receives the user action of a ritual result, with the day it belongs to. */
    public interface ChallengeListener {
        void onHabitSkillLevel(UserAction userAction, DayItem dayItem);
    }

    /** Told when the ritual changed and the screen should close. */
    public interface HabitActionListener {
        void invoke();
    }

    /** Told when a goal is completed. */
    public interface SkillLevelListener {
        void onHabitUnchecked(SkillGoal skillGoal);
    }

    /** Told when a habit is done while its goal is still in progress. */
    public interface CompleteHabitListener {
        void onHabitChanged(SkillGoal skillGoal);
    }

    public interface CardItemClickListener {
        void onGoalCompleted(SkillGoal skillGoal);
    }

    public final BaseActivity activity;
    public final CongratPresenter presenter;
    /** The image loader the goal dialogs use. */
    public final Picasso dialogData;

    public Listener listener;
    public HabitActionListener detailCallbacks;
    public ChallengeListener screenActionCallbacks;
    public SkillLevelListener skillLevelCallbacks;
    public CompleteHabitListener habitCallbacks;

    public CompleteHabitViewManager(BaseActivity activity, CongratPresenter presenter, Picasso dialogData) {
        this.activity = activity;
        this.presenter = presenter;
        this.dialogData = dialogData;
        presenter.attachView(this);
    }

    public BaseActivity getContext() {
        return activity;
    }

    /** The congratulation is part of the host activity's screen. */
    @Override
    public String getScreenName() {
        return activity.getScreenName();
    }

    /**
     * The hosts hand on every result they do not own. The congrats screen's result (REQUEST_CONGRAT)
     * needs no further step that the callers show, so nothing is done with it.
     */
    public void handleActivityResult(int requestCode, int resultCode) {
    }

    @Override
    public void showRitualResult(Ritual ritual, UserAction ritualStatus, int ritualsADay, DayItem dayItem) {
        if (screenActionCallbacks != null) {
            screenActionCallbacks.onHabitSkillLevel(ritualStatus, dayItem);
        }
    }

    @Override
    public void showGoalCompleted(SkillGoal habit) {
        if (skillLevelCallbacks != null) {
            skillLevelCallbacks.onHabitUnchecked(habit);
        }
    }

    @Override
    public void showHabitDone(SkillGoal habit) {
        if (habitCallbacks != null) {
            habitCallbacks.onHabitChanged(habit);
        }
    }

    @Override
    public void finish() {
        if (detailCallbacks != null) {
            detailCallbacks.invoke();
        }
    }

    @Override
    public void showScreen(Screen screen) {
        Intent intent = new Intent(activity, CongratReinforceActivity.class);
        intent.putExtra("EXTRA_SCREEN", CongratsSceneHelper.toParcelable(screen));
        intent.putExtra("EXTRA_IS_FROM_SCRIPT", false);
        activity.startActivityForResult(intent, REQUEST_CONGRAT);
    }

    // The callers give no view for the following outcomes: the manager shows nothing for them.

    @Override
    public void showNextStep(Skill nextSkill, String ritualName) {
    }

    @Override
    public void showCompletedHabit(String habitId) {
    }

    @Override
    public void showReinforcement(Skill skill, SkillLevel skilled, String ritualName) {
    }

    @Override
    public void showRitual(SkillLevel nextRitualInfo) {
    }

    @Override
    public void hideLoading() {
    }
}

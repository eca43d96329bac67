/*
 * Runs the step-by-step onboarding on each screen resume. While the onboarding flag is false, it
 * picks a flow from the ordinal of the current step and the screen type; once the flag is true, it
 * restores the main screen's top bar. Each flow schedules its UI work either through a Job chain,
 * where background steps come first, or through the activity's handler, and wires tip, dialog and
 * button callbacks that share objects. Storage changes for firstDravoVioId refresh the inherited
 * journeyId that the step 0 goal lookup reads.
 */
package app.onboarding;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.app.ui.views.WrapContentViewPager;

import com.squareup.picasso.Picasso;

import continuations.GoalStepContinuation;

import app.repository.AppComponent;

import tutorial.Tutorial;

import co.sylavik.app.R;

import co.sylavik.shared.data.source.remote.FeedbackOperations;

import app.analytics.AnalyticsTracker;
import app.callbacks3.DispatchCallback;
import app.ui.shared.AlertDialogBuilder;
import uiutils.LayoutUtils;
import dispatch.CallbackDispatcher;
import app.content4.DispatchTask;
import app.language.LanguageSelector;
import app.dailycheck2.JourneyResetHelper;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualResolver;
import app.runnables.CaseRunnable;
import app.animation.ReminderHelper;
import app.repository.RitualRepository;
import remoteconfig.OnboardingStep2;
import remoteconfig.RemoteConfig;
import app.storage.BooleanPreference;
import app.storage.ExperimentStorage;
import app.storage.Storage;
import app.storage.UserStorage;
import tasks.Job;
import tasks.ValueHolder;
import tips.PagerTipRunnable;

/**
 * Shows the tip or dialog for the current onboarding step when a screen resumes, and keeps
 * journeyId in step with firstDravoVioId while it is registered.
 */
public final class OnboardingPresenter extends EnergyOnboardingManager implements Storage.Listener {

    public OnboardingPresenter(AppComponent appComponent, Picasso picasso, ExperimentStorage experimentStorage, UserStorage userManager, ReminderManager reminderManager, BooleanPreference onboardingPrefs, FeedbackOperations feedbackOperations, RemoteConfig remoteConfig, JourneyResetHelper onboardingContext, RitualResolver ritualResolver, AnalyticsTracker analyticsTracker, ReminderHelper remoteReminderService, LanguageSelector languageSelector, RitualRepository ritualRepository) {
        super(appComponent, picasso, experimentStorage, userManager, reminderManager, onboardingPrefs, feedbackOperations, remoteConfig, onboardingContext, ritualResolver, analyticsTracker, remoteReminderService, languageSelector, ritualRepository);
        // Subscribes the presenter to changes in the user store; onStorageChanged then filters
        // them by key.
        userManager.store.addListener(this);
    }

    @Override
    public final void onResume(BaseActivity screen) {
        BooleanPreference onboardingState = this.onboardingState;
        // Step flows run only while the flag reads false; once it is true the switch is skipped
        // and only the top-bar check after it applies.
        if (!onboardingState.getValue() && !onboardingState.getValue()) {
            // Branches follow the ordinal of the current onboarding step
            switch (getCurrentStep().ordinal()) {
                // Step 0 on the main screen: a background OnboardingTask of kind 0 fills
                // createdGoal with the goal for journeyId and reminderTime with that goal's
                // reminder time.
                case 0:
                    if (screen instanceof MainActivity) {
                        MainActivity activity = (MainActivity) screen;
                        activity.hideTopBar();
                        // The two holders are the only channel between the background task and
                        // GoalStepContinuation, which is chained after it on the UI thread and
                        // reads both.
                        ValueHolder createdGoal = new ValueHolder<>();
                        ValueHolder reminderTime = new ValueHolder<>();
                        Job.callInBackground(new OnboardingTask(0, this, createdGoal, reminderTime))
                                .onSuccess(new GoalStepContinuation(this, createdGoal, activity, reminderTime, 1), Job.UI_THREAD_EXECUTOR, null);
                    } else if (screen instanceof RitualDetailActivity) {
                        RitualDetailActivity activity = (RitualDetailActivity) screen;

                        AlertDialogBuilder builder = new AlertDialogBuilder(screen);
                        builder.picasso = picasso;
                        builder.positiveButtonText = screen.getString(R.string.onboarding_button_continue);
                        builder.setPositiveButtonColor(R.color.theme_color_accent);
                        builder.cancelable = false;
                        builder.buttonListener = new EasyContinueListener(this, screen);
                        AlertDialogBuilder.ImageDialogBuilder imageDialogBuilder = builder.new ImageDialogBuilder(builder);
                        imageDialogBuilder.imageRes = R.drawable.ic_awesome_space_travel;
                        imageDialogBuilder.setTitle(R.string.onboarding_dialog_habit_complete_title);
                        AlertDialogBuilder.ConfirmDialog confirmDialog = imageDialogBuilder.build();
                        confirmDialog.setMessage(R.string.onboarding_dialog_habit_complete_text);
                        confirmDialog.setMessageColor(R.color.black);
                        androidx.appcompat.app.d_2 completeDialog = confirmDialog.create();

                        String message = screen.getString(R.string.onboarding_tip_tap_done);
                        CallbackDispatcher callback = new CallbackDispatcher(1, this, screen, completeDialog);
                        RitualDetailFragment fragment = activity.getDetailFragment();
                        WrapContentViewPager pager = fragment.getBinding().habitsPager;
                        // runOnLayout is given the tip runnable for the pager, and the
                        // requestLayout call after it asks the pager for a new layout pass.
                        LayoutUtils.runOnLayout(pager, new PagerTipRunnable(fragment, activity, message, callback, pager));
                        pager.requestLayout();
                    }
                    break;
                // Step 1: on the skill level screen the step moves straight to STEP_READ_LETTER.
                // On the main screen, a background CallableTask of kind 0 feeds DispatchTask of
                // kind 3, and the chain ends with LetterTipListener and DispatchCallback as its
                // two subscribe handlers.
                case 1:
                    if (screen instanceof SkillLevelActivity) {
                        advanceStep(OnboardingStep2.STEP_READ_LETTER, screen);
                    } else if (screen instanceof MainActivity) {
                        MainActivity activity = (MainActivity) screen;
                        activity.hideTopBar();
                        Job.callInBackground(new CallableTask(this, 0))
                                .onSuccessTask(new DispatchTask(3, this, activity))
                                .subscribe(new LetterTipListener(this, activity), new DispatchCallback(3, this, activity));
                    }
                    break;
                // Step 2: commitGoalCallback wraps switchRunnable and is shared by the survey
                // button listener and the skill level runnable, so either path has the same commit
                // callback to call. ActivityTask receives both and runs on the UI thread after the
                // delay and the background continuation.
                case 2:
                    if (screen instanceof MainActivity) {
                        MainActivity activity = (MainActivity) screen;
                        Tutorial.reset(activity);
                        activity.hideTopBar();
                        SwitchRunnable switchRunnable = new SwitchRunnable(1, this, screen);
                        CommitCallback commitGoalCallback = new CommitCallback(this, activity, screen, switchRunnable);
                        ButtonListener dispatchSurvey = new ButtonListener(this, activity, commitGoalCallback, 1);
                        SkillLevelRunnable showSkillLevelTopPicks = new SkillLevelRunnable(this, activity, commitGoalCallback);
                        // The delay is 4000 when skillLevelCompleted is true and 1500 otherwise,
                        // the same rule step 3 uses.
                        Job.delay(skillLevelCompleted ? 4000L : 1500L)
                                .continueWith(new app.async.TaskContinuation3(this, 2), Job.BACKGROUND_EXECUTOR)
                                .onSuccess(new ActivityTask(this, screen, activity, dispatchSurvey, showSkillLevelTopPicks, 0), Job.UI_THREAD_EXECUTOR, null);
                    }
                    break;
                // Step 3: after the reset and hiding the top bar, CaseRunnable of kind 5 is posted
                // on the activity's handler. Handler delays are in milliseconds, so with
                // skillLevelCompleted true it runs after at least 4 seconds, and otherwise after
                // 1.5 seconds.
                case 3:
                    if (screen instanceof MainActivity) {
                        MainActivity activity = (MainActivity) screen;
                        Tutorial.reset(activity);
                        activity.hideTopBar();

                        int delay = 1500;
                        if (skillLevelCompleted) {
                            delay = 4000;
                        }
                        activity.handlerHolder.getHandler().postDelayed(new CaseRunnable(5, this, activity, screen), delay);
                    }
                    break;
                // Step 4: a fixed 1500 delay with no skill-level check, and the top bar is left as
                // it is. showRitualsCallback is shared by ResumeRunnable and the finish button
                // listener, and both are handed to CommitGoalTask on the UI thread.
                case 4:
                    if (screen instanceof MainActivity) {
                        MainActivity activity = (MainActivity) screen;
                        Tutorial.reset(activity);
                        SwitchRunnable showRitualsCallback = new SwitchRunnable(0, this, activity);
                        ResumeRunnable runnable = new ResumeRunnable(this, activity, showRitualsCallback);
                        ButtonListener finishContextOnboarding = new ButtonListener(this, activity, showRitualsCallback, 0);
                        Job.delay(1500L)
                                .continueWith(new app.clicks.TaskContinuation(this, 1), Job.BACKGROUND_EXECUTOR)
                                .onSuccess(new CommitGoalTask(this, screen, activity, runnable, finishContextOnboarding, 0), Job.UI_THREAD_EXECUTOR, null);
                    }
                    break;
                // Step 5: CaseRunnable of kind 3 is posted with no delay, carrying an
                // InterstitialRunnable of kind 0 as its finish callback.
                case 5:
                    if (screen instanceof MainActivity) {
                        MainActivity activity = (MainActivity) screen;
                        Tutorial.reset(activity);
                        InterstitialRunnable finishCallback = new InterstitialRunnable(this, activity, 0);
                        activity.handlerHolder.getHandler().post(new CaseRunnable(3, this, activity, finishCallback));
                    }
                    break;
                default:
                    break;
            }
        }

        // The flag is read again after the switch, so a resume of the main screen with onboarding
        // finished brings the top bar back; while the flag is false, the bar is left to the step
        // flows.
        if (onboardingState.getValue() && screen instanceof MainActivity) {
            ((MainActivity) screen).showTopBar();
        }
    }

    @Override
    public final void onStorageChanged(Storage sender, String key) {
        // key must not be null. Only firstDravoVioId changes refresh journeyId.
        if (key.equals("firstDravoVioId")) {
            // journeyId is the id that OnboardingTask kind 0 uses to look up the goal, so the next
            // step 0 run picks up the new value.
            this.journeyId = this.userStorage.getFirstDravoVioId();
        }
    }
}

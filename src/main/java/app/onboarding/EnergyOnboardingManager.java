/*
 * Runs a step-by-step onboarding flow and answers the screens through the ScreenHooks callbacks.
 * Setup comes first: setTabNames builds the step list, showTab stores the journey id, applyConfig
 * stores remote properties, and refresh validates all three. The current step is saved as a key in
 * experiment storage and read back by getCurrentStep. advanceStep moves that key forward, and at
 * the last step it sets the onboardingState flag instead. Once that flag is true, several hooks
 * stop changing anything: getTabs returns TabsState.EMPTY, onBackPressed returns true, and the
 * menu and activity results are left alone. The two dialog methods read the properties map to
 * decide whether to show the reminder and feedback prompts.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.util.Action;
import co.sylavik.shared.util.CollectionUtils;

import com.google.common.collect.j0_2;
import com.google.common.collect.p2_2;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.animation.ReminderHelper;
import app.collect.ArrayChecks;
import app.database.MiscUtils;
import app.dailycheck2.JourneyResetHelper;
import app.dailycheck2.RitualResolver;
import app.dailycheck2.ReminderManager;
import app.feed.createpost.TaskCallable;
import app.language.LanguageSelector;
import app.clicks.TaskContinuation;
import app.onboarding2.ItemsModifier;
import app.repository.AppComponent;
import app.storage.BooleanPreference;
import app.storage.ExperimentStorage;
import app.storage.UserStorage;
import app.task.Task2;
import app.time.Clock2;
import app.today.sections.TabsState;
import app.ui.shared.AlertDialogBuilder;
import app.work.tasks.MultiTask;
import util.Preconditions;
import remoteconfig.OnboardingStep2;
import remoteconfig.RemoteConfig;
import org.joda.time.DateTime;
import app.repository.RitualRepository;

public class EnergyOnboardingManager implements ScreenHooks {
    /**
     * A fixed list of seven steps, built in the static block below after each value is checked for
     * null.
     */
    public static final j0_2<OnboardingStep2> STEPS;
    public final Picasso picasso;
    public final AnalyticsTracker analytics;
    public final BooleanPreference onboardingState;
    public final ReminderHelper reminderHelper;
    public boolean skillLevelCompleted;
    /**
     * Remote string properties set by applyConfig. A key mapped to "no" turns off the matching
     * dialog in showFeedbackDialog or showReminderDialog. The map must be non-null before those
     * methods run, which refresh ensures.
     */
    public Map<String, String> properties;
    public final AppComponent appComponent;
    public final FeedbackOperations feedbackOperations;
    public final RitualResolver ritualResolver;
    public final UserStorage userStorage;
    public final ReminderManager reminderManager;
    public final ExperimentStorage experimentStorage;
    public final RemoteConfig remoteConfig;
    /**
     * The ordered steps from setTabNames. Index 0 is the fallback current step, and reaching the
     * last entry ends onboarding in advanceStep.
     */
    public List<OnboardingStep2> steps;
    public final LanguageSelector localeProvider;
    public final RitualRepository ritualRepository;
    /**
     * Set by showTab. refresh requires it to be non-empty, and advanceStep passes it to the
     * background task that runs when onboarding completes.
     */
    public String journeyId;
    public final JourneyResetHelper onboardingContext;

    static {
        // The array is checked for null elements before STEPS is built; the count 7 given to the
        // list matches the array length.
        Object[] values = {OnboardingStep2.STEP_COMPLETE_HABIT_NEW, OnboardingStep2.STEP_READ_LETTER_NEW, OnboardingStep2.STEP_WEBVIEW,
                OnboardingStep2.STEP_WEBVIEW_BIS, OnboardingStep2.STEP_JOIN_FEED, OnboardingStep2.STEP_JOIN_FEED_ADD_POST,
                OnboardingStep2.STEP_BOTTOM_PREMIUM};
        ArrayChecks.checkElementsNotNull(values);
        STEPS = j0_2.s(7, values);
    }

    public EnergyOnboardingManager(AppComponent related, Picasso picasso2, ExperimentStorage preferences2, UserStorage userManager2, ReminderManager syncManager2, BooleanPreference onboardingState2, FeedbackOperations remoteSource2, RemoteConfig journeyRepository2, JourneyResetHelper journeyService2, RitualResolver reminderService2, AnalyticsTracker analyticsTracker, ReminderHelper reminderHelper, LanguageSelector localeProvider2, RitualRepository experiments2) {
        this.appComponent = related;
        this.picasso = picasso2;
        this.experimentStorage = preferences2;
        this.userStorage = userManager2;
        this.reminderManager = syncManager2;
        this.onboardingState = onboardingState2;
        this.feedbackOperations = remoteSource2;
        this.remoteConfig = journeyRepository2;
        this.onboardingContext = journeyService2;
        this.ritualResolver = reminderService2;
        this.analytics = analyticsTracker;
        this.reminderHelper = reminderHelper;
        this.localeProvider = localeProvider2;
        this.ritualRepository = experiments2;
    }

    @Override
    public void onResume(BaseActivity activity) {
        throw null;
    }

    @Override
    public final void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Every condition must hold: onboarding unfinished, a MainActivity, current step
        // STEP_COMMIT_TO_GOAL, request code 5, RESULT_OK and a non-null Intent. Any other result
        // leaves skillLevelCompleted unchanged, and a missing extra reads as false.
        if (!this.onboardingState.getValue() && (activity instanceof MainActivity) && getCurrentStep() == OnboardingStep2.STEP_COMMIT_TO_GOAL && requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            this.skillLevelCompleted = data.getBooleanExtra("skillLevelCompleted", false);
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final boolean onBackPressed(BaseActivity activity) {
        // Once onboarding is complete, this hook returns true for every activity and step.
        if (this.onboardingState.getValue()) {
            return true;
        }
        // At STEP_COMPLETE_HABIT, both MainActivity and RitualDetailActivity get false. At
        // STEP_READ_LETTER, only MainActivity does. Every other activity and step combination
        // falls through to true.
        if ((activity instanceof MainActivity) && getCurrentStep() == OnboardingStep2.STEP_COMPLETE_HABIT) {
            return false;
        }
        if ((activity instanceof RitualDetailActivity) && getCurrentStep() == OnboardingStep2.STEP_COMPLETE_HABIT) {
            return false;
        }
        if (!(activity instanceof MainActivity) || getCurrentStep() != OnboardingStep2.STEP_READ_LETTER) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean canHandleBack() {
        return this.onboardingState.getValue();
    }

    /** Active once onboarding is finished. */
    @Override
    public final boolean isActive() {
        return this.onboardingState.getValue();
    }

    @Override
    public final void setTabNames(List<String> tabNames) {
        // Turns the given names into OnboardingStep2 values through OnboardingStepMapper. The new
        // list replaces any earlier steps and is what refresh validates and getCurrentStep falls
        // back on.
        this.steps = (List) android.support.v4.media.session.f_2.g(1, MiscUtils.filterStream(1, tabNames.stream()).map(new OnboardingStepMapper(0))).collect(Collectors.toList());
    }

    @Override
    public final TabsState getTabs() {
        // After onboarding, no tabs are forced. Before it, the tab state holds only the user's
        // onboarding target ritual.
        if (this.onboardingState.getValue()) {
            return TabsState.EMPTY;
        }
        ItemsModifier itemsModifier = new ItemsModifier();
        RitualType ritualType = this.userStorage.getOnboardingTargetRitual();
        itemsModifier.items.add(ritualType);
        return itemsModifier;
    }

    @Override
    public final void onCreateOptionsMenu(BaseActivity activity, Menu menu) {
        // The add-ritual action is hidden only in MainActivity, and only until onboarding
        // finishes.
        if (!this.onboardingState.getValue() && (activity instanceof MainActivity)) {
            menu.findItem(R.id.action_add_ritual).setVisible(false);
        }
    }

    @Override
    public final void showTab(String currentTab) {
        this.journeyId = currentTab;
    }

    @Override
    public final void applyConfig(HashMap properties2) {
        this.properties = properties2;
    }

    /**
     * Every check throws through checkState. It requires a non-empty steps list, a non-empty
     * journeyId, and steps in the same relative order as the filtered OnboardingStep2 values. The
     * dialog methods read properties directly, so a null map is replaced with p2_2.j here.
     */
    @Override
    public final void refresh() {
        List<OnboardingStep2> list = this.steps;
        boolean valid = list != null && !list.isEmpty();
        Preconditions.checkState(valid, "Steps are not specified.");
        String id = this.journeyId;
        valid = id != null && !id.isEmpty();
        Preconditions.checkState(valid, "JourneyId is not specified.");
        // The reference order is enum declaration order, limited to the constants StepFilter
        // accepts with this manager.
        List<OnboardingStep2> otherDefaultSteps = (List) Arrays.stream(OnboardingStep2.values()).filter(new StepFilter(this, 0)).collect(Collectors.toList());
        boolean ordered = true;
        if (!CollectionUtils.isInOrder(this.steps, otherDefaultSteps)) {
            ordered = false;
        }
        Preconditions.checkState(ordered, "Incorrect order of steps.");
        if (this.properties == null) {
            // A null map is only logged, not treated as an error, so refresh still succeeds after
            // the replacement below.
            Ln.i("EnergyOnboardingManager", "Properties were null. Was this intentional? steps count %d, journeyId %s", Integer.valueOf(this.steps.size()), this.journeyId);
            this.properties = p2_2.j;
        }
    }

    public final OnboardingStep2 getCurrentStep() {
        // The stored key is kept under the SurveyOnboardingController group. When fromKey returns
        // null, the first entry of steps is used, so steps must already be set.
        OnboardingStep2 onboardingStep = OnboardingStep2.fromKey(this.experimentStorage.getString("SurveyOnboardingController", "currentStep", null));
        if (onboardingStep != null) {
            return onboardingStep;
        }
        return this.steps.get(0);
    }

    public final void advanceStep(OnboardingStep2 currentStep, BaseActivity activity) {
        if (currentStep.equals(OnboardingStep2.STEP_COMPLETE_HABIT)) {
            // Leaving STEP_COMPLETE_HABIT also starts a background task. The step still advances
            // below without waiting for it.
            Task2.callInBackground(new MultiTask(this, 3)).continueWith(new app.android.TaskContinuation(this, 6));
        }
        // Example with steps [A, B, C]: advancing from B (index 1) stores C's key, while advancing
        // from C (index 2, the last) completes onboarding instead. A step not in the list gives
        // index -1, so with two or more steps the first step's key is stored.
        int index = this.steps.indexOf(currentStep);
        if (index == this.steps.size() - 1) {
            // Setting this flag is what switches the hooks above to their finished behaviour.
            this.onboardingState.setValue(Boolean.valueOf(true));
            // The weekday name is formatted in English and lowercased regardless of device locale,
            // giving a value such as "monday".
            String completeDay = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Calendar.getInstance().getTime()).toLowerCase();
            this.userStorage.store.putString("onboardingCompleteDay", completeDay);
            AnalyticsEvent.track("Onboarding Complete");
            String currentJourneyId = this.journeyId;
            activity.getScreenName();
            // Runs the completion task for the journey in the background, then continues with the
            // activity on the UI thread. The method returns before the step key is written, so the
            // stored step stays at the last one.
            Task2.callInBackground(new TaskCallable(9, this.onboardingContext, currentJourneyId)).continueWith(new TaskContinuation(activity, 2), Task2.UI_THREAD_EXECUTOR);
            return;
        }
        // Saving the next key is what getCurrentStep reads on its next call.
        this.experimentStorage.setString("SurveyOnboardingController", "currentStep", this.steps.get(index + 1).key);
    }

    public final void showFeedbackDialog(MainActivity activity, Action callback) {
        String feedbackEnabled = this.properties.get("onboarding_dialog_feedback_enabled");
        // Only the exact value "no" skips the dialog and runs the callback at once. An absent key
        // or any other value shows it.
        if (this.properties.containsKey("onboarding_dialog_feedback_enabled") && feedbackEnabled.equals("no")) {
            callback.invoke();
        } else {
            // The background work runs first; the continuation then receives the activity and the
            // callback on the UI thread.
            Task2.callInBackground(new CallableTask(this, 1)).continueWith(new OnboardingTask2(0, this, activity, callback), Task2.UI_THREAD_EXECUTOR, null);
        }
    }

    public final void showReminderDialog(MainActivity activity, Action callback) {
        String reminderEnabled = this.properties.get("onboarding_dialog_create_reminder_enabled");
        // As with feedback, only "no" skips the dialog. In that case the callback runs at once and
        // no time is computed.
        if (this.properties.containsKey("onboarding_dialog_create_reminder_enabled") && reminderEnabled.equals("no")) {
            callback.invoke();
            return;
        }
        // The default reminder is 21:00:00.000 today. Example: at 22:30 that time has already
        // passed, so the label uses the tomorrow string and the time moves to 21:00 the next day.
        // At 20:00 it stays today.
        DateTime time = Clock2.now().withHourOfDay(21).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        // The time text is formatted before any day shift, which is fine because the shift leaves
        // the hour and minute unchanged.
        String damn = this.reminderHelper.formatTime(time.getHourOfDay(), time.getMinuteOfHour(), false);
        if (time.isBefore(Clock2.now())) {
            damn = activity.getString(R.string.onboarding_tomorrow_at, new Object[]{damn});
            time = time.plusDays(1);
        } else {
            damn = activity.getString(R.string.onboarding_today_at, new Object[]{damn});
        }
        // A remote text, when present, overrides the localized text used below.
        Optional<String> maybeReminderText = Optional.ofNullable(this.properties.get("onboarding_dialog_reminder_text"));
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.picasso = this.picasso;
        dialogBuilder.positiveLabel = activity.getString(R.string.onboarding_dialog_reminder_positive_button).toUpperCase(this.localeProvider.getLocale());
        dialogBuilder.negativeLabel = activity.getString(R.string.onboarding_dialog_reminder_negative_button).toUpperCase(this.localeProvider.getLocale());
        dialogBuilder.setAccentColor(R.color.theme_color_accent);
        dialogBuilder.dismissButtonOnConfirm = false;
        // The listener receives the possibly shifted time and the same callback, which it invokes
        // from either button.
        dialogBuilder.listener = new ReminderDialogListener(this, time, callback);
        AlertDialogBuilder.ImageDialogBuilder imageDialogBuilder = dialogBuilder.new ImageDialogBuilder(dialogBuilder);
        imageDialogBuilder.imageResId = R.drawable.ic_put_water_by_bed;
        imageDialogBuilder.setTitle(R.string.onboarding_dialog_reminder_title);
        AlertDialogBuilder.ConfirmDialog dialog = imageDialogBuilder.build();
        String string;
        if (maybeReminderText.isPresent()) {
            string = maybeReminderText.get();
            // A custom text only has {{NAME}} replaced with the display name. The today/tomorrow
            // label built above is not used in this branch.
            dialog.text = string.replace("{{NAME}}", this.userStorage.getDisplayName());
        } else {
            string = this.userStorage.getDisplayName();
            // The default text is filled with the display name and the today/tomorrow label.
            dialog.text = activity.getString(R.string.onboarding_dialog_reminder_text, new Object[]{string, damn});
        }
        activity.showDialog(dialog.create());
    }
}

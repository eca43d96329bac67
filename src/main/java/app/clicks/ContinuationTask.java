/*
 * Continues a finished Task2 with the behaviour that kind selects. The constructor fixes kind, and
 * continueWith casts target and up to three extra objects to the types that branch expects, then
 * acts on the task's outcome. Branches 3 and 4 return either the same task or a new fallback
 * fetch. The last branch returns notification content built from the task's script. Every other
 * branch returns null after calling a presenter, an activity or a dialog. Each kind must be paired
 * with objects of the matching types, or the branch's casts throw ClassCastException when it runs.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.source.remote.TrainingApiMapper;
import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;
import co.sylavik.shared.ruleengine.data.NotificationContent;
import coaching.PresenterViewAction;
import app.skill3.DashboardPresenter;
import app.journal2.JournalTask;
import scriptrun.ScriptContentCall;
import scripts.ScriptFailureLogger;
import app.note.presenter.HabitNotePresenter;
import app.congrat.NotificationContentManager;
import app.onboarding.EnergyOnboardingManager;
import app.onboarding.FeedbackListener;
import app.onboarding.OnboardingDialogs;
import presenter.BasePresenter;
import app.result.Attempt;
import ritual.progress.RitualProgressPresenterImpl;
import remoteconfig.RemoteConfig;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.callbacks3.ComputeTask;

import java.util.List;

import org.joda.time.DateTime;

public final class ContinuationTask implements Continuation2 {
    /**
     * Selects the branch in continueWith: 0 to 7 each have their own case, and any other value
     * falls to the notification-content branch. The three Object fields below are read as
     * different types depending on kind.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContinuationTask(Object target, Object object2, Object object3, Object object4, int i) {
        this.kind = i;
        this.target = target;
        this.first = object2;
        this.second = object3;
        this.third = object4;
    }

    /**
     * The order differs from the field order: the third parameter is stored in second and the
     * fourth in first. A call passing (kind, target, a, b, c) gives second=a, first=b and third=c.
     */
    public ContinuationTask(int kind, Object target, String second, String first, String third) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Always builds a kind 7 continuation; the String becomes second, which case 7 hands to
     * JournalTask as its key.
     */
    public ContinuationTask(DashboardPresenter target, Capture first, Capture third, String second) {
        this.kind = 7;
        this.target = target;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (this.kind) {
            case 0:
                TrainingContentOpener contentPresenter = (TrainingContentOpener) this.target;
                TrainingContentOpener.ContentCallback contentCallback = (TrainingContentOpener.ContentCallback) this.first;
                String id = (String) this.second;
                Activity activity = (Activity) this.third;
                // A non-null result skips the dialog and signals the callback at once. A null
                // result opens an AsyncDialog driven by SyncCallback, and cancelling that dialog
                // hands the same callback to ContentCancelListener.
                if (task.getResult() != null) {
                    contentCallback.onReady();
                } else {
                    SyncCallback downloadListener = new SyncCallback(contentPresenter, id, contentCallback, activity);
                    Dialog dialog = new AsyncDialog<>(activity, downloadListener);
                    dialog.setOnCancelListener(new ContentCancelListener(contentCallback));
                    dialog.show();
                }
                return null;
            case 1:
                EnergyOnboardingManager onboardingManager = (EnergyOnboardingManager) this.target;
                Capture reminderCapture = (Capture) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                Capture ritualCapture = (Capture) this.third;
                // No tip is shown unless the reminder capture holds a value, read as a SkillGoal.
                // The placeholder is replaced only when the text contains it and a ritual was
                // captured; otherwise the text is shown unchanged.
                if (reminderCapture.hasValue()) {
                    String string = mainActivity.getString(R.string.onboarding_tip_tap_ritual);
                    OnboardingDialogs.showRitualTip(mainActivity, string.contains("{{RITUAL}}") && ritualCapture.hasValue() ? string.replace("{{RITUAL}}", ((Ritual) ritualCapture.getValue()).getName()) : string, onboardingManager.properties, onboardingManager.userStorage, (SkillGoal) reminderCapture.getValue(), new FeedbackListener(onboardingManager));
                }
                return null;
            case 2:
                AddHabitActivity addHabitActivity = (AddHabitActivity) this.target;
                String title = (String) this.second;
                // The task result is not read; the title comes from second and the other two
                // strings from first and third.
                addHabitActivity.presenter.createCustomHabit(title, (String) this.first, (String) this.third);
                return null;
            case 3:
                // The original task is kept when the key is null, the task faulted, its List
                // result has items, or the fallback equals the requested value. For example,
                // requested "x", fallback "y" and an empty list lead to fetchTrainings(-1L, key,
                // "y"). Reaching the equals call needs a non-null fallback.
                TrainingApiMapper trainingApiMapper = (TrainingApiMapper) this.target;
                String key = (String) this.second;
                String requested = (String) this.first;
                String fallback = (String) this.third;
                // Fetches again with the fallback when the first result came back empty
                return (key == null || task.isFaulted() || !((List) task.getResult()).isEmpty() || fallback.equals(requested)) ? task : trainingApiMapper.fetchTrainings(-1L, key, fallback);
            case 4:
                TrainingStepApiMapper trainingStepApiMapper = (TrainingStepApiMapper) this.target;
                String stepKey = (String) this.second;
                String stepRequested = (String) this.first;
                String stepFallback = (String) this.third;
                // Applies the same keep-or-refetch rule as case 3, this time through
                // fetchTrainingSteps.
                return (stepKey == null || task.isFaulted() || !((List) task.getResult()).isEmpty() || stepFallback.equals(stepRequested)) ? task : trainingStepApiMapper.fetchTrainingSteps(-1L, stepKey, stepFallback);
            case 5:
                // Cases 5 to 7 read nothing from the task themselves; they pass it, with the
                // captures, into an action given to runOnView.
                BasePresenter ritualProgressPresenter = (RitualProgressPresenterImpl) this.target;
                Capture progressFirst = (Capture) this.first;
                Capture progressSecond = (Capture) this.second;
                Capture progressThird = (Capture) this.third;
                ritualProgressPresenter.runOnView(new ComputeTask(task, progressFirst, progressSecond, progressThird, 8));
                return null;
            case 6:
                BasePresenter habitNotePresenter = (HabitNotePresenter) this.target;
                Capture noteFirst = (Capture) this.first;
                Capture noteSecond = (Capture) this.second;
                Capture noteThird = (Capture) this.third;
                habitNotePresenter.runOnView(new PresenterViewAction(habitNotePresenter, task, noteFirst, noteSecond, noteThird, 3));
                return null;
            case 7:
                DashboardPresenter dashboardPresenter = (DashboardPresenter) this.target;
                Capture dashboardFirst = (Capture) this.first;
                Capture dashboardThird = (Capture) this.third;
                String dashboardKey = (String) this.second;
                dashboardPresenter.runOnView(new JournalTask(dashboardPresenter, dashboardFirst, dashboardThird, task, dashboardKey));
                return null;
            default:
                // Reached by every kind outside 0 to 7. The task result must be a String, or the
                // cast below throws.
                NotificationContentManager contentManager = (NotificationContentManager) this.target;
                RemoteConfig.ScriptKey scriptKey = (RemoteConfig.ScriptKey) this.first;
                Ritual ritual = (Ritual) this.second;
                DateTime dateTime = (DateTime) this.third;
                String script = (String) task.getResult();
                // The task's result is the script. If building the content throws, ScriptFailureLogger
                // logs the failure under the key and rethrows it as a ScriptException.
                return (NotificationContent) Attempt.of(new ScriptContentCall(contentManager, scriptKey, dateTime, ritual, script)).recover(new ScriptFailureLogger(scriptKey, 3)).getOrThrow();
        }
    }
}

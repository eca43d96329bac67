/*
 * Bundles four untyped slots and an int kind into one object that serves as several callback
 * types, each method casting the slots to what its own use needs. apply evaluates an onboarding
 * condition with a rule engine, accept runs a tutorial step, and accept2 pushes a result to a
 * create-habit view or a deep-link view. continueWith unwraps a finished task and hands its value
 * to then, which either builds journal editor state or chains a habit-store background task for
 * the journal home. apply3 runs a SQL query and reads the cursor into Stats.
 */
package app.content3;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.ui.platform.b2_2;

import app.backup.DispatchContinuation;
import app.background2.DispatchCallable;
import app.camera2.DispatchingCallback;
import tutorialsteps.BaseTutorialStep;
import app.callable.Producer;
import deeplink.DeepLinkHandlerPresenter;
import deeplink.DeepLinkView;
import app.functional.Callback;
import app.habit3.CreateHabitPresenter;
import app.habit3.CreateHabitView;
import app.habit3.HabitItemSource;
import app.journal2.JournalEditorPresenter;
import app.journal2.JournalEditorState2;
import app.journal2.JournalEditorState;
import app.journal2.JournalHelper;
import app.journalconfig.JournalConfig;
import app.journal.JournalEntry;
import app.journalhome.JournalHomeState;
import app.journalhome.JournalHomeStateImpl;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.onboarding2.StepBasedFlowRuleEngineWrapper;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.metrics.Stats;
import sharing.ShareChannel;
import app.eventstore.CursorQuery;
import tutorialmodel.TutorialScreen;
import app.task.Capture;
import app.task.Task;
import app.task.Task2;
import app.task.ValueContinuation;
import org.joda.time.LocalDate;
import app.today.StepExecutor;
import app.today.TutorialStepHandler;

import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStructure;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.j0_2;
import com.google.common.collect.k0_2;
import com.google.common.collect.o2_2;

import java.util.Map;
import java.util.concurrent.CancellationException;

import org.joda.time.DateTime;

/**
 * The kind selects the branch only in accept2() and then(). apply(), apply3(Object) and accept(Object)
 * ignore it and expect their own argument types.
 */
public final class ActionHandler
implements ValueContinuation,
Callback,
BasePresenter.ViewAction,
Producer,
CursorQuery.DatabaseFunction {
    /**
     * In accept2, 3 picks the create-habit branch and any other value the share branch; in then, 0
     * picks the journal-home branch and any other value the editor branch.
     */
    public final int kind;
    /**
     * The slots are set once and read by whichever method is called, so a caller must fill them
     * with the types that method casts to; a mismatch fails with ClassCastException at call time.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * The kind comes last, after the four slot values in slot order.
     */
    public ActionHandler(Object object, Object object2, Object object3, Object object4, int kind) {
        this.kind = kind;
        this.primary = object;
        this.secondary = object2;
        this.tertiary = object3;
        this.quaternary = object4;
    }

    @Override
    public final Object apply() {
        // Used as a Producer, this takes no argument; the wrapper, condition, structure and step
        // all come from the slots.
        StepBasedFlowRuleEngineWrapper ruleEngineWrapper = (StepBasedFlowRuleEngineWrapper)this.primary;
        String condition = (String)this.secondary;
        OnboardingStructure onboardingStructure = (OnboardingStructure)this.tertiary;
        OnboardingStep onboardingStep = (OnboardingStep)this.quaternary;
        // An empty condition always passes
        return b2_2.v0(condition) ? Boolean.TRUE : ruleEngineWrapper.ruleEngine.evaluate(condition, ruleEngineWrapper.buildContext(onboardingStructure, onboardingStep));
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (this.kind) {
            case 3: {
                // The habit is stored on the presenter before the view is filled, so later
                // presenter calls such as showPremiumPowerUps see it; items from both sources are
                // merged with the habit's own icon, and loading is hidden last.
                CreateHabitPresenter createHabitPresenter = (CreateHabitPresenter)this.primary;
                Habit habit = (Habit)this.secondary;
                HabitItemSource habitItemSource = (HabitItemSource)this.tertiary;
                HabitItemSource habitItemSource2 = (HabitItemSource)this.quaternary;
                CreateHabitView createHabitView = (CreateHabitView)screenNamed;
                createHabitPresenter.habit = habit;
                createHabitView.showItems(createHabitPresenter.mergeHabitItems(habitItemSource, habitItemSource2, habit.getIcon()));
                createHabitPresenter.showPremiumPowerUps();
                createHabitView.hideLoading();
                return;
            }
            default: {
                // The task in the third slot should already have finished: its result, cast to
                // String, is written as the share link before dispatchShare, so the shared config
                // carries it.
                DeepLinkHandlerPresenter deepLinkHandlerPresenter = (DeepLinkHandlerPresenter)this.primary;
                ShareData shareData = (ShareData)this.secondary;
                Task2 task2 = (Task2)this.tertiary;
                ShareChannel shareChannel = (ShareChannel)this.quaternary;
                DeepLinkView deepLinkView = (DeepLinkView)screenNamed;
                shareData.getConfig().setShareLink((String)task2.getResult());
                deepLinkHandlerPresenter.dispatchShare(deepLinkView, shareData, shareChannel);
                return;
            }
        }
    }

    @Override
    public final void accept(Object object) {
        // The argument is ignored; the tutorial handler executes the stored step with its executor
        // and screen.
        TutorialStepHandler tutorialStepHandler = (TutorialStepHandler)this.primary;
        BaseTutorialStep cardFilterCriteria = (BaseTutorialStep)this.secondary;
        StepExecutor tutorialStep = (StepExecutor)this.tertiary;
        TutorialScreen tutorialScreen = (TutorialScreen)this.quaternary;
        tutorialStepHandler.executeStep(cardFilterCriteria, tutorialStep, tutorialScreen);
    }

    /**
     * As a task continuation (SelectDateAction's kind 0, CallbackDispatcher 13's kind 1) the
     * antecedent's value goes to then; a failed or cancelled antecedent is passed on. apply3 is
     * the database read.
     */
    @Override
    public final Object continueWith(Task task) throws Exception {
        // An error is rethrown as is and cancellation becomes a CancellationException, so then
        // only ever sees the value of a successful task.
        if (task.isFaulted()) {
            throw task.getError();
        }
        if (task.isCancelled()) {
            throw new CancellationException();
        }
        return then(task.getResult());
    }

    @Override
    public final Object then(Object object) {
        switch (this.kind) {
            default: {
                // The argument is a map from config hash code to JournalConfig; the entry's own
                // config sets the content rules, while the config in the fourth slot sets how far
                // back dates may go.
                JournalEditorPresenter journalEditorPresenter = (JournalEditorPresenter)this.primary;
                JournalEntry journalEntry = (JournalEntry)this.secondary;
                Container container = (Container)this.tertiary;
                JournalConfig journalConfig = (JournalConfig)this.quaternary;
                Map map = (Map)object;
                JournalConfig entryConfig = (JournalConfig)map.get(journalEntry.getConfigHashCode());
                // A missing config aborts the whole state build with IllegalArgumentException
                // naming the hash code.
                if (entryConfig == null) {
                    throw new IllegalArgumentException("No JournalConfigDB for hashCode=" + journalEntry.getConfigHashCode());
                }
                JournalHelper journalHelper = journalEditorPresenter.stateHelper;
                JournalEditorState2 journalEditorState2 = (JournalEditorState2)((MviContainer)container).state;
                DateTime dateTime = journalHelper.repository.now();
                int daysInPast = journalConfig.getMaxDaysInPast();
                boolean typeSelectionEnabled = false;
                // Negative limits are clamped to zero: with maxDaysInPast 7, minDate is seven days
                // before now; with -3 it equals now.
                DateTime minDate = dateTime.minusDays(Integer.max(0, daysInPast));
                // maxDate is the last millisecond of the current day, so any later time today
                // stays selectable.
                DateTime maxDate = dateTime.millisOfDay().withMaximumValue();
                String typeQuestionKey = JournalHelper.getDefaultTypeKey(entryConfig);
                // Editing is enabled when the entry config does not require text, or when b2_2.t0
                // holds for the entry's type; otherwise it stays false.
                if (!entryConfig.isTextRequired() || b2_2.t0(journalEntry.getType())) {
                    typeSelectionEnabled = true;
                }
                // Counts missing from the config fall back to 40 and 100; these end up in
                // noteTitleLimit and shortQuestionLimit below.
                int lowerLimit = entryConfig.getMinCount() != null ? entryConfig.getMinCount().intValue() : 40;
                int upperLimit = entryConfig.getMaxCount() != null ? entryConfig.getMaxCount().intValue() : 100;
                // The builder starts from the container's current state, so fields not set here
                // keep their existing values.
                JournalEditorState.Builder builder = journalEditorState2.toBuilder();
                builder.step = JournalEditorState2.DisplayStage.ShowingQuestions;
                builder.config = entryConfig;
                // The entry's note title and note, under the editor state's names (as
                // JournalTitleUpdater and JournalContentUpdater set them).
                builder.noteTitle = journalEntry.getTitle();
                builder.note = journalEntry.getText();
                builder.setDate(journalEntry.getDate());
                DateTime entryDate = journalEntry.getDate();
                LocalDate today = dateTime.toLocalDate();
                // The date label is relative to the repository's current time, not the device
                // clock (as JournalTask labels a new entry's date).
                builder.setFormattedDate(journalHelper.calendar.formatDateTime(entryDate, today));
                if (typeQuestionKey == null) {
                    throw new NullPointerException("Null typeQuestionKey");
                }
                builder.typeQuestionKey = typeQuestionKey;
                // The entry's answers by question key (a mood is one of them).
                builder.answers = k0_2.d(journalEntry.getTags());
                builder.type = journalEntry.getType();
                builder.imageUri = journalEntry.getImage();
                if (minDate == null) {
                    throw new NullPointerException("Null minDate");
                }
                builder.minDate = minDate;
                if (maxDate == null) {
                    throw new NullPointerException("Null maxDate");
                }
                builder.maxDate = maxDate;
                // Selectable dates span minDate to maxDate around the repository time.
                builder.availableDates = j0_2.v(journalHelper.buildDateEntries(dateTime, minDate, maxDate));
                // An entry that exists can be deleted from the editor.
                builder.shouldShowDeleteEntryButton = Boolean.TRUE;
                builder.editable = typeSelectionEnabled;
                builder.noteTitleLimit = lowerLimit;
                builder.shortQuestionLimit = upperLimit;
                return builder.build();
            }
            case 0: {
                // Here the argument is the list of journal entries for the home screen, which must
                // be non-null.
                AppDependencies appDependencies = (AppDependencies)this.primary;
                JournalHomeState.Builder stateBuilder = (JournalHomeState.Builder)this.secondary;
                Capture capture = (Capture)this.tertiary;
                DateTime dateTime = (DateTime)this.quaternary;
                ImmutableList immutableList = (ImmutableList)object;
                JournalHomeStateImpl.Builder builder = (JournalHomeStateImpl.Builder)stateBuilder;
                if (immutableList == null) {
                    throw new NullPointerException("Null entries");
                }
                builder.entries = immutableList;
                Task2 task2;
                // An unset capture counts as false; only when it holds true does the habit store
                // run its background work for the stored time, chained to a second step on
                // success.
                if (((Boolean)capture.valueOrDefault(Boolean.FALSE)).booleanValue()) {
                    ConfigHolder habitStore = appDependencies.habitStore;
                    task2 = Task2.callInBackground(new DispatchCallable(12, habitStore, dateTime)).onSuccessTask(new DispatchContinuation(habitStore, 17));
                } else {
                    // Otherwise an already-completed task with o2_2.f is returned, so callers get
                    // a Task2 either way.
                    task2 = Task2.forResult(o2_2.f);
                }
                return task2;
            }
        }
    }

    @Override
    public final Object apply3(Object object) {
        // The argument must be an open database; the query runs with no bind arguments, and the
        // row callback built from the cursor query, map and Stats builder turns the cursor into
        // the returned Stats.
        CursorQuery cursorQuery = (CursorQuery)this.primary;
        String query = (String)this.secondary;
        Map map = (Map)this.tertiary;
        Stats.Builder resultBuilder = (Stats.Builder)this.quaternary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)object;
        DispatchingCallback dispatchingCallback = new DispatchingCallback(25, cursorQuery, map, resultBuilder);
        return (Stats)CursorQuery.readCursor(sQLiteDatabase.rawQuery(query, new String[0]), dispatchingCallback);
    }
}

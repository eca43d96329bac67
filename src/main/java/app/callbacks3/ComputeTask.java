/*
 * Packs several unrelated callbacks into one class: four untyped constructor objects hold each
 * callback's inputs, and the index i picks which body runs in apply, accept2 and accept. apply
 * runs a rule-engine script to build note content or a congratulation screen; accept2 fills a
 * screen view from presenter state, finished tasks or captured values; accept handles
 * topic-subscription and tutorial-step results. attachCompleter ignores i and prepares a capture
 * session for opening. Every branch casts the four objects to the types it expects, so the index
 * and constructor arguments must agree or a ClassCastException follows.
 */
package app.callbacks3;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.DeferrableSurface;

import app.analytics.AnalyticsEvent;
import app.analytics.ReferrerParams;
import tutorialsteps.BaseTutorialStep;
import app.congrat.CongratDependencies;
import app.home.CongratPresenterImpl;
import app.home.CongratView;
import app.home.RitualCongratView;
import app.camera.CallbackDispatcher;
import app.flow.FlowBuilder;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.habit3.CreateHabitPresenter;
import app.habit3.CreateHabitView;
import app.habit3.HabitItemSource;
import app.habit3.HabitRepositoryPresenter;
import app.habit3.HabitRepositoryView;
import app.journey.JourneyView;
import notes.NoteBuilder;
import app.onboarding.OnboardingTask2;
import sessionconfig.OutputHolder;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import listitems.DravoVioListItem;
import ritual.progress.RitualProgressView;
import app.random.ValueMap;
import app.schedule2.DaySlots;
import share.ui.GenericSharePresenter;
import share.ui.ShareView;
import app.share2.ShareOption2;
import tutorialmodel.TutorialScreen;
import app.dravovio.progress.DravoVioProgress;
import surfaces.SurfaceListener;
import app.task.Capture;
import app.task.Task2;
import text.TextFormatter;
import datetime.DateTimeOverride;
import app.wiring.TopicSubscriptionUpdater;
import app.today.SubscriptionCallback;
import app.today.TutorialStepHandler;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.context.DailyCoachingCongratBuilderContext;
import co.sylavik.shared.ruleengine.context.DailyCoachingContext;
import co.sylavik.shared.ruleengine.data.NoteContent;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.joda.time.DateTime;

public final class ComputeTask implements FlowBuilder.FlowStep, Callback, BasePresenter.ViewAction, app.function.Callback {
    // Selects which of the merged callback bodies runs.
    public final int i;

    /**
     * Payload slots whose types depend on i; for example, with index 9 apply reads them as the
     * note builder, habit id, date-time and script event name.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * The index comes last in the argument list but is stored in i; the four objects are kept in
     * the order given.
     */
    public ComputeTask(Object first, Object second, Object third, Object fourth, int index) {
        this.i = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Runs a rule-engine script against a fresh result object and returns that object: index 9
     * yields formatted NoteContent, and any other index yields a Screen or null.
     */
    @Override
    public final Object apply() {
        int index = this.i;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 9:
                NoteBuilder noteBuilder = (NoteBuilder) first;
                String habitId = (String) second;
                DateTime dateTime = (DateTime) third;
                String eventName = (String) fourth;
                // Calling getClass on the builder throws NullPointerException when it is null,
                // before any engine work starts.
                noteBuilder.getClass();
                NoteContent noteContent = new NoteContent();
                TriggeredEvent triggeredEvent = TriggeredEvent.BLANK;
                // noteContent goes into the map by reference, so any value the script sets on it
                // is what gets read back after executeScript returns.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("triggeredEvent", triggeredEvent);
                hashMap.put("content", noteContent);
                hashMap.put("habitId", habitId);
                ValueMap valueMap = new ValueMap(hashMap);
                DateTimeOverride dateTimeOverride = new DateTimeOverride(dateTime);
                // The engine context is derived from the supplied date-time through the override,
                // so the script is evaluated against that moment.
                EngineContext withDateTime = noteBuilder.engineContext.withDateTime(dateTimeOverride);
                noteBuilder.ruleEngine.executeScript(eventName, valueMap, withDateTime);
                // Formatting happens only after the script has run, so the title and prefilled
                // text it produced both pass through the formatter before return.
                String title = noteContent.getTitle();
                TextFormatter textFormatter = noteBuilder.formatter;
                noteContent.setTitle(textFormatter.format(title));
                noteContent.setPrefilledText(textFormatter.format(noteContent.getPrefilledText()));
                return noteContent;
            default:
                CongratDependencies congratDependencies = (CongratDependencies) first;
                DailyCoaching dailyCoaching = (DailyCoaching) second;
                DateTime congratDateTime = (DateTime) third;
                String congratEventName = (String) fourth;
                congratDependencies.getClass();
                Screen screen = new Screen();
                // The same DailyCoachingContext instance goes into the map directly and is also
                // wrapped by the builder context, so both entries refer to one coaching context.
                DailyCoachingContext dailyCoachingContext = new DailyCoachingContext(dailyCoaching);
                DailyCoachingCongratBuilderContext dailyCoachingCongratBuilderContext = new DailyCoachingCongratBuilderContext(dailyCoachingContext);
                TriggeredEvent congratTriggeredEvent = TriggeredEvent.BLANK;
                HashMap<String, Object> congratValues = new HashMap<>();
                congratValues.put("triggeredEvent", congratTriggeredEvent);
                congratValues.put("screen", screen);
                congratValues.put("dailyCoaching", dailyCoachingContext);
                congratValues.put("builder", dailyCoachingCongratBuilderContext);
                ValueMap congratValueMap = new ValueMap(congratValues);
                DateTimeOverride congratDateTimeOverride = new DateTimeOverride(congratDateTime);
                EngineContext congratContext = congratDependencies.triggerSource.withDateTime(congratDateTimeOverride);
                congratDependencies.ruleEngine.executeScript(congratEventName, congratValueMap, congratContext);
                // An empty screen is reported with Ln.wtf and replaced by null, so a caller gets
                // either a screen with at least one scene or null, never an empty one.
                if (screen.getScenes().size() == 0) {
                    Ln.wtf("DailyCoachingContentManager", "Screen contains no scene");
                    screen = null;
                }
                return screen;
        }
    }

    /**
     * Updates the given view from the payload; each case casts screenNamed to the view type it
     * expects, so the view passed in must match the index.
     */
    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int index = this.i;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 2:
                GenericSharePresenter genericSharePresenter = (GenericSharePresenter) first;
                Task2 shareTask = (Task2) second;
                ShareOption2 shareOption2 = (ShareOption2) third;
                Capture optionsCapture = (Capture) fourth;
                ShareView shareView = (ShareView) screenNamed;
                genericSharePresenter.getClass();
                // Null share data leaves only sharing re-enabled. Otherwise the display event is
                // tracked with params built from the data plus the option target's map, and the
                // captured option list is shown.
                ShareData shareData = (ShareData) shareTask.getResult();
                if (shareData != null) {
                    AnalyticsEvent.EventParams buildShareParams = ReferrerParams.buildShareParams(shareData, shareOption2.getTarget().asMap());
                    genericSharePresenter.analytics.trackEventWithProperties("Generic Share Displayed", buildShareParams);
                    shareView.showShareOptions((List) optionsCapture.getValue(), shareData);
                    return;
                }
                shareView.setShareEnabled(true);
                return;
            case 4:
                CongratPresenterImpl congratPresenterImpl = (CongratPresenterImpl) first;
                SkillGoal sessionData = (SkillGoal) second;
                GoalState goalState = (GoalState) third;
                SkillLevel skillLevel = (SkillLevel) fourth;
                // skillLevel goes into the continuation task along with the view, while the
                // non-reinforced path below uses it directly for showNextStep.
                CongratView congratView = (RitualCongratView) screenNamed;
                // reinforcing is set before the task starts. The continuation, OnboardingTask2
                // with index 5, runs on Task2.UI_THREAD_EXECUTOR. Without reinforcement, the next
                // step is shown at once.
                if (congratPresenterImpl.isReinforceEnabled()) {
                    congratPresenterImpl.reinforcing = true;
                    congratPresenterImpl.reinforceCompletion(sessionData, goalState).continueWith(new OnboardingTask2(5, congratPresenterImpl, congratView, skillLevel), Task2.UI_THREAD_EXECUTOR);
                    return;
                }
                congratView.showNextStep(skillLevel.getSkill(), congratPresenterImpl.ritualService.getDisplayName());
                return;
            case 5:
                CreateHabitPresenter createHabitPresenter = (CreateHabitPresenter) first;
                String text = (String) second;
                HabitItemSource firstSource = (HabitItemSource) third;
                HabitItemSource secondSource = (HabitItemSource) fourth;
                CreateHabitView createHabitView = (CreateHabitView) screenNamed;
                // Items from both sources are merged with the entered text and shown first;
                // hideLoading comes last, after the premium power-ups call.
                createHabitView.showItems(createHabitPresenter.mergeHabitItems(firstSource, secondSource, text));
                createHabitPresenter.showPremiumPowerUps();
                createHabitView.hideLoading();
                return;
            case 6:
                HabitRepositoryPresenter habitRepositoryPresenter = (HabitRepositoryPresenter) first;
                Task2 habitTask = (Task2) second;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) third;
                Capture timeSlotsCapture = (Capture) fourth;
                HabitRepositoryView habitRepositoryView = (HabitRepositoryView) screenNamed;
                com.google.common.collect.j0_2<RitualType> timeSlots = HabitRepositoryPresenter.TIME_SLOTS;
                habitRepositoryPresenter.getClass();
                // The task result is cast to Habit and dereferenced for its icon, so a null result
                // throws NullPointerException at getIcon after showHabit has already received it.
                Habit habit = (Habit) habitTask.getResult();
                habitRepositoryView.showHabit(habit);
                habitRepositoryView.showItems(HabitRepositoryPresenter.collectSelectedItems(callbackDispatcher, habit.getIcon()));
                habitRepositoryView.showTimeSlots((List) timeSlotsCapture.getValue());
                return;
            case 7:
                Capture dravovioCapture = (Capture) first;
                Capture itemsCapture = (Capture) second;
                Capture progressCapture = (Capture) third;
                Capture reportCapture = (Capture) fourth;
                JourneyView journeyView = (JourneyView) screenNamed;
                // The captures are read when the action runs, not when it was built; the journey
                // view then gets the dravovio, the list and the progress.
                Dravovio dravovio = (Dravovio) dravovioCapture.getValue();
                List list = (List) itemsCapture.getValue();
                DravoVioProgress dravoVioProgress = (DravoVioProgress) progressCapture.getValue();
                DravoVioListItem reportItem = (DravoVioListItem) reportCapture.getValue();
                journeyView.showJourneyProgress(dravovio, list, dravoVioProgress);
                return;
            default:
                // Every index not matched above lands here and treats the payload as a day-slots
                // task plus three captures for a ritual progress view.
                Task2 slotsTask = (Task2) first;
                Capture firstCountCapture = (Capture) second;
                Capture secondCountCapture = (Capture) third;
                Capture labelCapture = (Capture) fourth;
                RitualProgressView ritualProgressView = (RitualProgressView) screenNamed;
                // The two count captures are unboxed, so a null value in either throws
                // NullPointerException before showRetry is reached.
                DaySlots daySlots = (DaySlots) slotsTask.getResult();
                ((Integer) firstCountCapture.getValue()).intValue();
                ((Integer) secondCountCapture.getValue()).intValue();
                String label = (String) labelCapture.getValue();
                ritualProgressView.showRetry();
                return;
        }
    }

    /**
     * Prepares a capture session for opening and returns a label for it; unlike the other methods
     * it ignores i and always reads the slots as session, surface list, surface listener and
     * output holder.
     */
    @Override
    public final String attachCompleter(FlowBuilder.FlowInput flowInput) throws CameraAccessExceptionCompat, DeferrableSurface.SurfaceClosedException {
        SessionConfigHolder captureSession = (SessionConfigHolder) this.first;
        List list = (List) this.second;
        SurfaceListener surfaceListener = (SurfaceListener) this.third;
        OutputHolder attachedSurfaceOutput = (OutputHolder) this.fourth;
        // The inner block locks the same monitor again; Java intrinsic locks are reentrant, so
        // this does not block, and the surface list is stored right after reset runs.
        synchronized (captureSession.lock) {
            synchronized (captureSession.lock) {
                captureSession.reset();
                androidx.camera.core.impl.g_2.a(list);
                captureSession.surfaces = list;
            }
            androidx.compose.ui.platform.b2_2.J("The openCaptureSessionCompleter can only set once!", captureSession.openCompleter == null);
            captureSession.openCompleter = flowInput;
            // The output holder is attached to the listener's surface while the session lock is
            // still held.
            surfaceListener.surface.attach(attachedSurfaceOutput);
            StringBuilder sb = new StringBuilder();
            sb.append("openCaptureSession[session=");
            sb.append(captureSession);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * Consumes an asynchronous result: index 1 finishes a topic-subscription update, and every
     * other index resolves the next tutorial step.
     */
    @Override
    public final void accept(Object obj) {
        int index = this.i;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 1:
                TopicSubscriptionUpdater topicSubscriptionUpdater = (TopicSubscriptionUpdater) first;
                Object[] args = new Object[2];
                HashSet subscribed = (HashSet) second;
                HashSet unsubscribed = (HashSet) third;
                Set topics = (Set) fourth;
                GarviDexModel garviDexModel = (GarviDexModel) obj;
                topicSubscriptionUpdater.getClass();
                // Only the set sizes are logged; with 3 subscribed and 1 unsubscribed the message
                // reads Topic update finished. 3 subscribed, 1 unsubscribed.
                args[0] = Integer.valueOf(subscribed.size());
                args[1] = Integer.valueOf(unsubscribed.size());
                Ln.i("UpdateTopicSubscriptionsForCirclesUseCase", "Topic update finished. %d subscribed, %d unsubscribed", args);
                // The full topic set from the fourth slot is then stored under the key topics.
                topicSubscriptionUpdater.preferences.store.putStringSet("topics", topics);
                return;
            default:
                TutorialStepHandler tutorialStepHandler = (TutorialStepHandler) first;
                BaseTutorialStep cardFilterCriteria = (BaseTutorialStep) second;
                SubscriptionCallback subscriptionCallback = (SubscriptionCallback) third;
                TutorialScreen tutorialScreen = (TutorialScreen) fourth;
                Optional optional = (Optional) obj;
                Integer delay = TutorialStepHandler.DELAY_MS;
                tutorialStepHandler.getClass();
                // Three outcomes: a found step with a different key replaces the current one,
                // which is removed and the new one delayed; a found step with the same key changes
                // nothing; no step removes the current one. For example, current key A and found
                // key B removes A and delays B.
                if (optional.isPresent()) {
                    if (!((BaseTutorialStep) optional.get()).key.equals(cardFilterCriteria.key)) {
                        tutorialStepHandler.removeStep(subscriptionCallback, cardFilterCriteria);
                        tutorialStepHandler.delayStep((BaseTutorialStep) optional.get(), subscriptionCallback, tutorialScreen);
                    }
                } else {
                    tutorialStepHandler.removeStep(subscriptionCallback, cardFilterCriteria);
                }
                // isExecuting is cleared on every outcome of this branch, and only after the
                // remove and delay calls have returned.
                tutorialStepHandler.isExecuting = false;
                return;
        }
    }
}

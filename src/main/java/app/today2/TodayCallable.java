/*
 * Callable shared by several presenters, where kind fixes what the presenter and target fields
 * must hold and what call returns. Most kinds do a short job for one presenter: send a view
 * action, look up or update repository data, track an analytics event or format step texts. Kind 9
 * schedules an operation under the repository's lock, kind 10 looks up a script, and the default
 * kind parses Lottie JSON. A presenter or target of the wrong type for the kind throws
 * ClassCastException at call.
 */
package app.today2;

import today.TodayPresenter;
import co.sylavik.app.deeplink.handler.DeeplinkKeyPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.ruleengine.namespaces.ScriptNamespace;
import co.sylavik.shared.ruleengine.namespaces.ScriptNamespaceContextual;
import co.sylavik.shared.util.RuntimeAssert;

import app.analytics.AnalyticsEvent;
import app.challenge.WeeklyChallengePresenter;
import org.joda.time.DateTime;
import kotlin.Unit;
import journey.JourneyPresenter;
import app.onboarding2.OnboardingPresenter;
import question.QuestionTypeMatcher;
import app.repository.AppComponent;
import app.repository.OperationHolderRepository;
import app.dailycheck2.RitualManager;
import scheduling.OperationMatcher;
import app.skill3.SkillLevelPresenterData;
import app.skill3.SkillLevelPresenter;
import skills.SkillLevelResult;
import steps.StepViewAction;
import survey.SurveyPresenter;
import tabs.NavigationTabsPresenter;
import tabs2.TabLoaderDependencies;
import tabs2.TabSyncHolder;
import app.task.Capture;
import app.task.Task;
import text.TextFormatter;
import app.ui.today.DispatchConsumer;
import views.RitualViewAction;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.Optional;
import java.util.concurrent.Callable;

public final class TodayCallable implements Callable {
    public final int kind;
    public final Object presenter;
    public final Object target;

    public TodayCallable(int kind, Object presenter, Object target) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                TodayPresenter todayPresenter = (TodayPresenter) this.presenter;
                Ritual ritual = (Ritual) this.target;
                // Kind 0 hands the ritual to the view as RitualViewAction 4 and returns null.
                todayPresenter.withView(new RitualViewAction(ritual, 4));
                return null;
            }
            case 1: {
                WeeklyChallengePresenter challengePresenter = (WeeklyChallengePresenter) this.presenter;
                String key = (String) this.target;
                AppComponent dataManager = challengePresenter.dataManager;
                // Finds the first status card that DeeplinkKeyPredicate 8 accepts for the key.
                // Only that card gets its flag set and saved, and no match leaves the repository
                // as it is.
                Optional firstFromDeepLink = dataManager.getStatusRepository().getAll().stream().filter(new DeeplinkKeyPredicate(key, 8)).findFirst();
                if (firstFromDeepLink.isPresent()) {
                    dataManager.getStatusRepository().setFlagAndSave((Card) firstFromDeepLink.get());
                }
                return null;
            }
            case 2: {
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) this.presenter;
                OnboardingStepWebView step = (OnboardingStepWebView) this.target;
                // StepViewAction 10 carries the presenter and the web view step to the view.
                onboardingPresenter.withView(new StepViewAction(10, onboardingPresenter, step));
                return null;
            }
            case 3: {
                OnboardingPresenter presenter2 = (OnboardingPresenter) this.presenter;
                String key = (String) this.target;
                // True only when the key is neither cached in the remote config nor present in
                // file storage. For example, a key that is cached but has no file gives false.
                Object available = !presenter2.remoteConfig.isCached(key) && !presenter2.fileStorage.exists2(key);
                return available;
            }
            case 4: {
                SkillLevelPresenter presenter3 = (SkillLevelPresenter) this.presenter;
                SkillLevelResult result = (SkillLevelResult) this.target;
                // checkTargetRitual runs before getData is read for the skill level and target
                // ritual.
                presenter3.checkTargetRitual();
                SkillLevel skillLevel = ((SkillLevelPresenterData) presenter3.getData()).skillLevel;
                Ritual ritual = (Ritual) ((SkillLevelPresenterData) presenter3.getData()).targetRitual.get();
                SkillGoal skillGoal = skillLevel.getSkillGoal();
                Optional optional = Optional.of(ritual);
                RitualManager ritualPreferences = presenter3.ritualManager;
                // This is checked before the removal, so it reflects whether the ritual had the
                // skill goal beforehand.
                boolean hasSkillGoal = ritualPreferences.hasAnySkillGoal(skillGoal, optional);
                // Both calls must run, so the non-short-circuit operator is used.
                if (ritualPreferences.removeSkillGoals(skillLevel, Optional.of(ritual)) | hasSkillGoal) {
                    // For example, no goal beforehand and a removal returning false leave
                    // ritualIds untouched, while either one being true adds the ritual's id.
                    result.ritualIds.add(Long.valueOf(ritual.getId()));
                }
                return result;
            }
            case 5: {
                JourneyPresenter journeyPresenter = (JourneyPresenter) this.presenter;
                String id = (String) this.target;
                Dravovio dravovio = journeyPresenter.dravovioRepository.find(id);
                // With the feature flag off, started is always false and isDravovioStarted is
                // not called.
                boolean started = journeyPresenter.featureFlags.getValue().booleanValue() ? journeyPresenter.isDravovioStarted(dravovio) : false;
                AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", id);
                // The intro event is tracked with the journey id on every call, whether or not the
                // journey started.
                journeyPresenter.analytics.trackEventWithProperties("Journey Intro Displayed", eventParams);
                // The state pairs the looked-up dravovio with the started flag.
                return new JourneyPresenter.JourneyState(dravovio, started);
            }
            case 6: {
                JourneyPresenter journeyPresenter = (JourneyPresenter) this.presenter;
                Capture capture = (Capture) this.target;
                // The id comes from settings, not from the target, which here only receives the
                // result.
                String s = journeyPresenter.settings.getCurrentDravoVioId();
                // The dravovio goes out through the capture; the callable itself returns Unit.
                capture.setValue(journeyPresenter.dravovioRepository.find(s));
                return Unit.INSTANCE;
            }
            case 7: {
                SurveyPresenter surveyPresenter = (SurveyPresenter) this.presenter;
                OnboardingStepVideo step = (OnboardingStepVideo) this.target;
                String title = step.getTitle();
                TextFormatter formatter = surveyPresenter.eventTracker;
                // Each of the four texts is run through the formatter and written back, so the
                // same step object is changed and returned.
                step.setTitle(formatter.format(title));
                step.setSubtitle(formatter.format(step.getSubtitle()));
                step.setCtaText(formatter.format(step.getCtaText()));
                step.setNegativeButtonText(formatter.format(step.getNegativeButtonText()));
                return step;
            }
            case 8: {
                NavigationTabsPresenter presenter4 = (NavigationTabsPresenter) this.presenter;
                Tab tab = (Tab) this.target;
                // Only the discussion tab clears its tutorial flag and records when the joined live feed's
                // discussion was last viewed (DispatchConsumer 17).
                if (tab == Tab.DISCUSSION) {
                    presenter4.bus.storage.putBoolean("discussionTabTutorial", false);
                    TabSyncHolder tabSyncHolder = presenter4.tabSyncHolder;
                    tabSyncHolder.tabsTracker.getLastJoinedFeedId().ifPresent(new DispatchConsumer(tabSyncHolder, 17));
                }
                TabLoaderDependencies tabLoadDependencies = presenter4.tabLoaderDependencies;
                // The background tab load starts for every tab, not only the discussion tab, and
                // call returns without waiting for it.
                Task.callInBackground(new TodayAsyncTask(tabLoadDependencies, tab, false, 2));
                return Unit.INSTANCE;
            }
            case 9: {
                OperationScheduler scheduler = (OperationScheduler) this.presenter;
                Operation operation = (Operation) this.target;
                OperationHolderRepository repository = scheduler.repository;
                boolean scheduled = false;
                // Within this call, the lock keeps both duplicate checks and the save together, so
                // other code holding the same lock cannot run between them.
                synchronized (repository) {
                    // Asserts that this work runs off the UI thread.
                    RuntimeAssert.assertInBackground();
                    boolean stored = repository.operationCache.get().stream().anyMatch(new OperationMatcher(operation, 5));
                    boolean queued = repository.operations.stream().anyMatch(new QuestionTypeMatcher(operation, 1));
                    // Only schedules operations that are neither stored nor queued yet.
                    if (!stored && !queued) {
                        QueuedOperation holder = new QueuedOperation();
                        DateTime now = repository.clock.now();
                        // A null time from the clock leaves createdAt null.
                        Long createdAt = now != null ? Long.valueOf(now.getMillis()) : null;
                        holder.set(QueuedOperation.createdAtColumn, createdAt);
                        holder.setOperation(operation);
                        // Per the log below, a null serialized form means the operation could not
                        // be turned into JSON, so nothing is saved and false is returned.
                        if (holder.getSerializedOperation() != null) {
                            Ln.i("OperationHolderRepository", "Storing operation %s", holder);
                            repository.saveOperation(holder);
                            scheduled = true;
                        } else {
                            Ln.e("OperationHolderRepository",
                                    "Failed to schedule " + operation + ", failed to serialise to JSON!");
                        }
                    }
                }
                // True only when a new holder was saved.
                return scheduled;
            }
            case 10: {
                // Looks up the script for the target name in the namespace held by the presenter
                // field.
                return ScriptNamespaceContextual.findScript((ScriptNamespaceContextual) this.presenter, (String) this.target);
            }
            default: {
                String json = (String) this.presenter;
                String path = (String) this.target;
                // In this case the presenter field holds JSON text and the target holds a path
                // (Lottie's parse of an animation's JSON, the path its cache key).
                return LottieCompositionFactory.fromJsonStringSync(json, path);
            }
        }
    }
}

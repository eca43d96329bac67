/*
 * Drives a survey made of onboarding steps. loadSurvey reads the survey JSON from config, stores
 * the survey and its step list, and calls loadNextStep, which continues in a background
 * MainWorker; advance and a purchase success call loadNextStep again. showStep routes each step by
 * its type string to a small task that updates the view on the UI thread; solvivex steps first
 * fetch data in the background. survey, steps and currentStep are the shared state, and survey is
 * cleared when the view detaches.
 */
package survey;

import app.camera.impl.Strings;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.mvp.survey.domain.model.Survey;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;

import app.callbacks.MixedCallback;

import app.clicks.TaskDispatcher;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.storage.UserStorage;

import app.onboarding2.StepBasedFlowRuleEngineWrapper;

import onboarding4.OnboardingStepFinder;

import results.ResultStore;
import app.prefetch2.EventStore;
import app.services.ServiceDependencies;
import app.analytics.AnalyticsTracker;
import app.language.OnboardingState;
import store.StoreHolder;
import text.TextFormatter;
import app.coaching.presenter.SwitchActionWrapper;
import app.community.TaskCallable;
import app.challenge.MainWorker;
import presenter.ScreenNamed;
import app.task.Task2;

public final class SurveyPresenter extends BaseSurveyPresenter {
    public final ServiceDependencies surveyProvider;
    public final OnboardingStepFinder stepRepository;
    public final StepBasedFlowRuleEngineWrapper stepRules;
    public final EventStore surveyService;
    public final ResultStore resultStore;
    public final UserStorage answerStore;
    public final TextFormatter eventTracker;
    public final AnalyticsTracker config;
    public final OnboardingState userState;
    public final StoreHolder solviVexRepository;
    /** Begun before a video step's URL is fetched. */
    public final SurveyProgressTracker progressTracker = new SurveyProgressTracker();
    /**
     * Step list of the loaded survey, taken as it is from Survey.getSteps(); duplicate ids are
     * kept.
     */
    public List<OnboardingStep> steps;
    /**
     * Reset to null on each successful load and logged by loadNextStep.
     */
    public OnboardingStep currentStep;
    /**
     * Null until a survey loads, and null again after onViewDetached.
     */
    public Survey survey;

    public SurveyPresenter(ServiceDependencies surveyProvider, OnboardingStepFinder stepRepository, StepBasedFlowRuleEngineWrapper stepService, EventStore surveyService, ResultStore resultStore, UserStorage answerStore, TextFormatter eventTracker, AnalyticsTracker config, OnboardingState userState, StoreHolder solviVexRepository) {
        this.surveyProvider = surveyProvider;
        this.stepRepository = stepRepository;
        this.stepRules = stepService;
        this.surveyService = surveyService;
        this.resultStore = resultStore;
        this.answerStore = answerStore;
        this.eventTracker = eventTracker;
        this.config = config;
        this.userState = userState;
        this.solviVexRepository = solviVexRepository;
    }

    @Override // survey.BaseSurveyPresenter
    public final void saveAnswer(String value, String stepId) {
        // Throws NullPointerException while no survey is loaded, including after the view
        // detaches.
        String surveyId = this.survey.getId();
        this.answerStore.setSurveyAnswer(value, surveyId, stepId);
    }

    @Override // survey.BaseSurveyPresenter
    public final void loadSurvey(String name) {
        ServiceDependencies surveyProvider = this.surveyProvider;
        // Example: the name intro reads the key survey_intro.
        String configKey = "survey_" + name;
        String surveyJson = surveyProvider.service.getString(configKey);
        Optional optional;
        // Only a string that b2_2.t0 accepts is parsed. Parse failures and missing configs are
        // logged as wtf and give an empty Optional.
        if (b2_2.t0(surveyJson)) {
            try {
                optional = Optional.of(surveyProvider.helper.fromJson(surveyJson, Survey.class));
            } catch (JSONStructureException | JSONValidationException e) {
                Ln.wtf("SurveyProvider", e, "Failed to read survey from config: [%s]", configKey);
                optional = Optional.empty();
            }
        } else {
            Ln.wtf("SurveyProvider", "Can't find survey config for: [%s]", Strings.concat("survey_", name));
            optional = Optional.empty();
        }
        if (optional.isPresent()) {
            Survey loadedSurvey = this.survey = (Survey) optional.get();
            // survey, currentStep and steps are all set before loadNextStep, so this state is in
            // place before its background task starts.
            this.currentStep = null;
            this.steps = loadedSurvey.getSteps();
            HashSet<String> stepIds = new HashSet<>();
            HashSet<String> duplicateStepIds = new HashSet<>();
            // Example: ids a, b, a give stepIds {a, b} and duplicateStepIds {a}. The survey still
            // loads; the duplicates are only logged.
            for (OnboardingStep step : this.steps) {
                if (stepIds.contains(step.getStepId())) {
                    duplicateStepIds.add(step.getStepId());
                } else {
                    stepIds.add(step.getStepId());
                }
            }
            if (duplicateStepIds.size() > 0) {
                Ln.wtf("SurveyPresenter", "Survey %s has steps with the same ids: %s", this.survey.getId(), duplicateStepIds.stream().collect(Collectors.joining(", ")));
            }
            loadNextStep();
        } else {
            // No usable survey: the view gets MixedCallback kind 6, and survey, steps and
            // currentStep keep their previous values.
            withView(new MixedCallback(6));
        }
    }

    /**
     * Each call queues another background MainWorker through loadNextStep.
     */
    @Override // survey.BaseSurveyPresenter
    public final void advance() {
        loadNextStep();
    }

    /**
     * The type string alone picks the task. An unknown type throws IllegalStateException on the
     * caller's thread. A solvivex step must be an OnboardingStepSolviVex.
     */
    public final void showStep(OnboardingStep step) {
        String type = step.getType();
        // A null type makes this switch throw NullPointerException.
        switch (type) {
            case "bravoFen":
                Task2.callOnUiThread(new GoalStepTask(this, step, 0));
                break;
            case "alljourneys":
                Task2.callOnUiThread(new GoalStepTask(this, step, 1));
                break;
            case "goalMultiChoice":
                Task2.callOnUiThread(new MultiChoiceStepTask(this, step, 0));
                break;
            case "solvivex":
                OnboardingStepSolviVex interest = (OnboardingStepSolviVex) step;
                StoreHolder solviVexRepository = this.solviVexRepository;
                // Unlike the other cases, this runs TaskDispatcher 17 with the repository and the
                // step in the background, then passes the result to SwitchActionWrapper 15 through
                // peek.
                Task2.callInBackground(new TaskDispatcher(17, solviVexRepository, interest)).peek(new SwitchActionWrapper(this, 15));
                break;
            case "video":
                Task2.callOnUiThread(new TaskCallable(17, this, step));
                break;
            case "interstitial":
                Task2.callOnUiThread(new StepDisplayTask(this, step, 0));
                break;
            case "webview":
                Task2.callOnUiThread(new MultiChoiceStepTask(this, step, 1));
                break;
            case "writing":
                Task2.callOnUiThread(new StepDisplayTask(this, step, 1));
                break;
            default:
                throw new IllegalStateException("Unhandled step value " + step);
        }
    }

    /**
     * Returns as soon as the MainWorker is queued; the rest of the work runs off the calling
     * thread.
     */
    public final void loadNextStep() {
        Ln.i("SurveyPresenter", "Loading next step. Current: %s", this.currentStep);
        Task2.callInBackground(new MainWorker(this, 7));
    }

    /**
     * Only survey is cleared; steps and currentStep keep their values, and saveAnswer fails until
     * loadSurvey runs again.
     */
    @Override
    public final void onViewDetached(SurveyView screen) {
        SurveyView view = screen;
        this.survey = null;
    }
}

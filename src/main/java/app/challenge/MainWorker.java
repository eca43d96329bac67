/*
 * One Callable type that serves many presenters and stores. The mode decides both how target is
 * cast and which job runs, so every caller must pair a mode with a matching target type. The jobs
 * include writing a pending user id to the session file, moving a survey to its next step,
 * counting list scroll hints, marking a skill level consumed, checking for stored Dravovio rows,
 * loading onboarding, resolving top-bar slots and checking for an unread level. Results come back
 * as plain Objects, often boxed Booleans, for the caller's task chain.
 */
package app.challenge;

import androidx.compose.ui.platform.b2_2;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.functional.GarviDexModel;
import app.components.ComponentRegistry;
import app.dailycheck2.OnboardingProvider;
import app.platform.util.IoUtils;
import app.onboarding2.OnboardingLoadAction;
import app.onboarding2.OnboardingPresenter;
import app.onboarding2.StepBasedFlowRuleEngineWrapper;
import app.program.ProgramPresenterImpl;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.skill3.DashboardPresenter;
import app.skill3.SkillLevelPresenterData;
import app.skill3.TrainingAction;
import app.dravovio.list.DravoVioListPresenterImpl;
import app.storage.UiStorage;
import app.storage.UserStorage;
import survey.StepAnswerValidator;
import survey.SurveyPresenter;
import app.task.Task2;
import app.userdata.UserDataHolder;
import app.userdata.UserDataJson;
import app.userdata.UserDataStore;
import app.work.tasks.MultiTask;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.OnboardingActionJump;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepActions;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SurveyActionFinalDeeplink;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.manager.MissingOnboardingException;
import co.sylavik.shared.mvp.survey.domain.model.Survey;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.util.RuntimeAssert;
import dispatch.CallbackDispatcher;
import editorial3.CaseMapper;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import onboarding4.DataInitializer;
import onboarding4.OnboardingStepFinder;
import tabs2.TabPresenterDependencies;
import today.plan.PropertyExtractor;
import topbar.TopBarPresenter;

public final class MainWorker implements Callable {
    /**
     * Cast to a different type in each case; a target that does not match its mode throws
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    public MainWorker(final Object target, final int useMode) {
        this.mode = useMode;
        this.target = target;
    }

    @Override
    public final Object call() throws MissingOnboardingException {
        final int mode = this.mode;
        switch (mode) {
            // Every mode without its own case, including negative values and values above 10,
            // looks up the "firebase" component.
            default: {
                return ((ComponentRegistry)this.target).get("firebase");
            }
            case 10: {
                final UserDataHolder userDataHolder = (UserDataHolder)this.target;
                boolean changed = false;
                String userId;
                // Take the pending value and clear its dirty mark atomically
                synchronized (userDataHolder.pendingUserId) {
                    // The mark flags an id that is waiting to be written. set(userId, false) keeps
                    // the id but clears the flag, so the same id is written at most once.
                    if (userDataHolder.pendingUserId.isMarked()) {
                        userId = userDataHolder.pendingUserId.getReference();
                        userDataHolder.pendingUserId.set(userId, false);
                        changed = true;
                    }
                    else {
                        userId = null;
                    }
                }
                // The file is written after the lock is released, so the write does not block
                // threads that set a new pending id. The flag was already cleared, so a failed
                // write is not tried again until another id is marked.
                if (changed) {
                    final UserDataStore store = userDataHolder.store;
                    // The file belongs to the current session and is named "user-data".
                    // FileOutputStream without append replaces its previous contents each time.
                    final File file = store.fileStore.getSessionFile(userDataHolder.sessionId, "user-data");
                    BufferedWriter writer = null;
                    try {
                        final String json = new UserDataJson(userId).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), UserDataStore.CHARSET));
                        writer.write(json);
                        writer.flush();
                    }
                    catch (Exception e) {
                        // Write failures are ignored
                    }
                    finally {
                        // Runs whether the write succeeded or not, so the stream opened above is
                        // not left open.
                        IoUtils.closeQuietly(writer);
                    }
                }
                return null;
            }
            case 9: {
                final ProgramPresenterImpl programPresenter = (ProgramPresenterImpl)this.target;
                programPresenter.withView(new TrainingAction(4));
                return null;
            }
            case 8: {
                final TabPresenterDependencies tabPresenterDependencies = (TabPresenterDependencies)this.target;
                final Optional<EditorialConfig> editorialConfig = tabPresenterDependencies.tabsSpec.getDefaultEditorialConfig();
                GarviDexModel result;
                // Without a default editorial config, nothing is compared or tracked.
                if (!editorialConfig.isPresent()) {
                    result = GarviDexModel.INSTANCE;
                }
                else {
                    final String version = editorialConfig.get().getVersion();
                    final Optional<String> lastSeenVersion = Optional.ofNullable(tabPresenterDependencies.tabsSession.store.getString("lastSeenEditorialVersion", null));
                    boolean versionChanged = true;
                    // A last-seen version that was never stored counts as changed. For example, a
                    // stored "3" against config version "3" tracks nothing, while "3" against "4"
                    // or no stored value tracks the event.
                    if (lastSeenVersion.isPresent() && version.equals(lastSeenVersion.get())) {
                        versionChanged = false;
                    }
                    if (versionChanged) {
                        // This case only reads "lastSeenEditorialVersion" and does not write it.
                        tabPresenterDependencies.userRepository.trackSimpleEvent("Editorial Version Updated", false);
                    }
                    // Both branches return the same INSTANCE, so the result only signals that the
                    // step completed.
                    result = GarviDexModel.INSTANCE;
                }
                return result;
            }
            case 7: {
                final SurveyPresenter surveyPresenter = (SurveyPresenter)this.target;
                final OnboardingStep currentStep = surveyPresenter.currentStep;
                final AnalyticsTracker config = surveyPresenter.config;
                // A null current step means the survey has not started yet: the first step is
                // shown and "Survey Started" is tracked with the survey id.
                if (currentStep == null) {
                    if (surveyPresenter.steps != null && !surveyPresenter.steps.isEmpty()) {
                        surveyPresenter.currentStep = surveyPresenter.steps.get(0);
                        config.trackEventWithProperties("Survey Started", new AnalyticsEvent.EventParams(new Object[] {"Id", surveyPresenter.survey.getId()}));
                        surveyPresenter.showStep(surveyPresenter.currentStep);
                    }
                    else {
                        // With null or empty steps, nothing is shown and no start event is
                        // tracked.
                        RuntimeAssert.crashInDebug("Steps shouldn't be null nor empty.");
                    }
                }
                else {
                    // The answered step's script runs and its progress is saved before any
                    // final-link or routing check below.
                    final StepBasedFlowRuleEngineWrapper stepRules = surveyPresenter.stepRules;
                    stepRules.runScript(surveyPresenter.survey, currentStep);
                    stepRules.saveProgress(surveyPresenter.survey, surveyPresenter.currentStep);
                    final Survey survey = surveyPresenter.survey;
                    final OnboardingStep answeredStep = surveyPresenter.currentStep;
                    final Optional answeredActions = OnboardingStepFinder.findLogic(survey, answeredStep.getStepId());
                    Optional finalDeepLinkAction;
                    String finalDeepLink;
                    // If a "finalDeeplink" action is found for the answered step, its link
                    // replaces the survey's final deep link; otherwise the current link is kept.
                    if (answeredActions.isPresent() && (finalDeepLinkAction = OnboardingStepFinder.findAction((OnboardingStepActions)answeredActions.get(),
                            new CallbackDispatcher(25, stepRules, survey, answeredStep), "finalDeeplink").map(new CaseMapper(11))).isPresent()) {
                        finalDeepLink = ((SurveyActionFinalDeeplink)finalDeepLinkAction.get()).getFinalDeeplink();
                    }
                    else {
                        finalDeepLink = null;
                    }
                    if (finalDeepLink != null) {
                        surveyPresenter.survey.updateFinalDeeplink(finalDeepLink);
                    }
                    final OnboardingStep currentStep2 = surveyPresenter.currentStep;
                    // The step is last when its index plus one reaches the list size; for example,
                    // index 4 in 5 steps gives 5 >= 5. A step missing from the list has index -1,
                    // giving 0, which counts as last only for an empty list.
                    final boolean isLastStep = surveyPresenter.steps.indexOf(currentStep2) + 1 >= surveyPresenter.steps.size();
                    OnboardingStep onboardingStep;
                    if (!isLastStep) {
                        final Optional stepActions = OnboardingStepFinder.findLogic(surveyPresenter.survey, currentStep2.getStepId());
                        if (stepActions.isPresent()) {
                            // An "end" action finishes the survey early
                            if (OnboardingStepFinder.findAction((OnboardingStepActions)stepActions.get(), new StepAnswerValidator(surveyPresenter, currentStep2, 0), "end")
                                    .map(new PropertyExtractor(25)).isPresent()) {
                                onboardingStep = null;
                            }
                            else {
                                // When no end action applies, a matching jump action may redirect
                                // the survey to another step.
                                final Optional jump = OnboardingStepFinder.findJumpAction((OnboardingStepActions)stepActions.get(),
                                        new StepAnswerValidator(surveyPresenter, currentStep2, 1));
                                Optional jumpTarget;
                                if (jump.isPresent()) {
                                    final String to = ((OnboardingActionJump)jump.get()).getTo();
                                    // The search starts at the current step, so a jump can only
                                    // reach that step or a later one. Math.max turns the -1 of a
                                    // step missing from the list into 0.
                                    final int start = Math.max(surveyPresenter.steps.indexOf(currentStep2), 0);
                                    final List<OnboardingStep> steps = surveyPresenter.steps;
                                    final Optional foundStep = OnboardingStepFinder.findStep(null, to, steps.subList(start, steps.size()));
                                    if (foundStep.isPresent()) {
                                        final OnboardingStep targetStep = (OnboardingStep)foundStep.get();
                                        // A target with the current step's id would show the same
                                        // step again, so it is logged and dropped, and the next
                                        // step in order is used instead. A target with no id is
                                        // accepted.
                                        if (targetStep.getStepId() == null
                                                || !targetStep.getStepId().equals(currentStep2.getStepId())) {
                                            Ln.i("SurveyPresenter", "Jumping to step: %s", targetStep);
                                            jumpTarget = Optional.of(targetStep);
                                        }
                                        else {
                                            Ln.wtf("SurveyPresenter", "Cannot jump to the same step with id %s", to);
                                            jumpTarget = Optional.empty();
                                        }
                                    }
                                    else {
                                        Ln.wtf("SurveyPresenter", "Cannot find step with id %s", to);
                                        jumpTarget = Optional.empty();
                                    }
                                }
                                else {
                                    jumpTarget = Optional.empty();
                                }
                                if (jumpTarget.isPresent()) {
                                    onboardingStep = (OnboardingStep)jumpTarget.get();
                                }
                                else {
                                    // With no valid jump, the survey moves on to the step at the
                                    // following index.
                                    onboardingStep = surveyPresenter.steps.get(surveyPresenter.steps.indexOf(surveyPresenter.currentStep) + 1);
                                }
                            }
                        }
                        else {
                            // A step with no logic at all always moves on to the next step in
                            // order.
                            onboardingStep = surveyPresenter.steps.get(surveyPresenter.steps.indexOf(surveyPresenter.currentStep) + 1);
                        }
                    }
                    else {
                        onboardingStep = null;
                    }
                    // A null next step means the survey has ended, either through an end action or
                    // by passing its last step.
                    if (onboardingStep != null) {
                        surveyPresenter.currentStep = onboardingStep;
                        surveyPresenter.showStep(onboardingStep);
                    }
                    else {
                        // The params alternate keys and values: "Id" with the survey id, then
                        // "Value" with the answer summary.
                        final Object[] params = new Object[4];
                        params[0] = "Id";
                        params[1] = surveyPresenter.survey.getId();
                        params[2] = "Value";
                        final StringBuilder sb = new StringBuilder();
                        // Each step can add one "key: answer" line. The key comes from the step's
                        // own key for the bravoFen, goalMultiChoice and solvivex types, and from
                        // the step id for any other type.
                        for (final OnboardingStep onboardingStep2 : surveyPresenter.survey.getSteps()) {
                            final String type = onboardingStep2.getType();
                            String key;
                            switch (type) {
                                case "bravoFen": {
                                    key = ((OnboardingStepBravoFen)onboardingStep2).getKey();
                                    break;
                                }
                                case "goalMultiChoice": {
                                    key = ((OnboardingStepMultiChoiceGoal)onboardingStep2).getKey();
                                    break;
                                }
                                case "solvivex": {
                                    key = ((OnboardingStepSolviVex)onboardingStep2).getKey();
                                    break;
                                }
                                default: {
                                    key = onboardingStep2.getStepId();
                                    break;
                                }
                            }
                            // Steps without a key are skipped. A stored answer is added only when
                            // b2_2.t0 holds for it, and a missing answer reads as "".
                            if (key != null) {
                                final String id = surveyPresenter.survey.getId();
                                final UserStorage answerStore = surveyPresenter.answerStore;
                                final String answer = answerStore.store.getString(UserStorage.surveyKey(id, key), "");
                                if (b2_2.t0(answer)) {
                                    sb.append(key);
                                    sb.append(": ");
                                    sb.append(answer);
                                    sb.append("\n");
                                }
                            }
                        }
                        params[3] = sb.toString();
                        config.trackEventWithProperties("Survey Ended", new AnalyticsEvent.EventParams(params));
                        // Once the end event is tracked, MultiTask mode 28 continues the ended
                        // survey's work in the background.
                        Task2.callInBackground(new MultiTask(surveyPresenter, 28));
                    }
                }
                return null;
            }
            case 6: {
                final UiStorage userStore = ((DravoVioListPresenterImpl)this.target).userStore;
                boolean showHint = false;
                // The hint is shown while the stored count is below 5, which is the first five
                // calls (counts 0 to 4). The count is incremented on every call, so it keeps
                // growing and every later call returns false.
                if (userStore.storage.getInt("dravoVioListScrollHintCount", 0) < 5) {
                    showHint = true;
                }
                userStore.storage.putInt("dravoVioListScrollHintCount", userStore.storage.getInt("dravoVioListScrollHintCount", 0) + 1);
                return showHint;
            }
            case 5: {
                final DashboardPresenter dashboardPresenter = (DashboardPresenter)this.target;
                final SkillLevelPresenterData skillLevelPresenterData = (SkillLevelPresenterData)dashboardPresenter.getData();
                // A level that is already consumed returns false at once, skipping the goal
                // lookup.
                if (skillLevelPresenterData.skillLevel.get(SkillLevel.isConsumedProperty)) {
                    return false;
                }
                final SkillLevel skillLevel = ((SkillLevelPresenterData)dashboardPresenter.getData()).skillLevel;
                final GoalRepository skillRepository = dashboardPresenter.skillRepository;
                // Marks the level consumed and persists it, so the next call takes the early false
                // above.
                if (!skillLevel.get(SkillLevel.isConsumedProperty)) {
                    skillLevel.set(SkillLevel.isConsumedProperty, Boolean.TRUE);
                    skillRepository.database.persist(skillLevel, 0);
                }
                // Otherwise the result is whether the goal found under the skill's uid counts as
                // started.
                return dashboardPresenter.isSkillStarted(skillRepository.findGoalByName(((SkillLevelPresenterData)dashboardPresenter.getData()).skillLevel.getSkill().getUid()));
            }
            case 4: {
                boolean hasSkillTracks = false;
                // True when at least one Dravovio row is stored.
                if (((DataInitializer)this.target).dbQueue.count(Dravovio.class, null) > 0) {
                    hasSkillTracks = true;
                }
                return hasSkillTracks;
            }
            case 3: {
                return ((OnboardingProvider)this.target).loadOnboarding();
            }
            case 2: {
                final OnboardingPresenter onboardingPresenter = (OnboardingPresenter)this.target;
                onboardingPresenter.withView(new OnboardingLoadAction(onboardingPresenter, 4));
                return null;
            }
            case 1: {
                final TopBarPresenter topBarPresenter = (TopBarPresenter)this.target;
                // Slots are resolved from a moment that many hours before now, where the network
                // state's value is the hour count; for example, a value of 3 at 12:00 resolves
                // from 09:00.
                return topBarPresenter.statsRepository.resolveSlots(topBarPresenter.clock.now().minusHours(topBarPresenter.networkState.getValue()));
            }
            case 0: {
                final WeeklyChallengePresenter weeklyChallengePresenter = (WeeklyChallengePresenter)this.target;
                final AppComponent dataManager = weeklyChallengePresenter.dataManager;
                // The current Dravovio id leads to a skill, whose uid then finds the skill level;
                // a null skill would throw at getUid.
                final Skill skill = dataManager.getDravoVioRepository().findBySkillAndPosition(1, weeklyChallengePresenter.sessionHolder.getCurrentDravoVioId());
                final SkillLevel skillLevel = dataManager.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
                boolean hasUnreadLevel = false;
                // True only when a level was found and is not yet read; a missing level gives
                // false.
                if (skillLevel != null && !skillLevel.isRead()) {
                    hasUnreadLevel = true;
                }
                return Boolean.valueOf(hasUnreadLevel);
            }
        }
    }
}

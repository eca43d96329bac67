/*
 * Declares only abstract methods: the calls that a presenter bound to an OnboardingView must
 * answer. No method here has a body, so every behaviour, call order and piece of state lives in
 * the subclass.
 */
package app.onboarding2;

import co.sylavik.shared.data.OnboardingQuestion;
import co.sylavik.shared.data.OnboardingQuestionIcon;
import co.sylavik.shared.data.enums.RitualType;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

import presenter.BasePresenter;

/**
 * What the onboarding screen and its steps ask of the onboarding presenter: load the flow, move
 * between steps, and record the user's answers. OnboardingPresenter is the implementation.
 */
public abstract class OnboardingAnalytics extends BasePresenter<OnboardingView> {

    /**
     * isForced and isForcedLocalFile are boxed Booleans, so callers may pass null; how null is
     * read is left to the implementation.
     */
    public abstract void loadOnboarding(String type, Boolean isForced, HashMap userMap, String userSource, String email,
                                        String solneZoFeedId, Boolean isForcedLocalFile, int applyDelay, String source);

    public abstract void goToNextStep();

    public abstract void goToPreviousStep();

    public abstract void trackSkipped();

    public abstract void saveAge(int age);

    public abstract void trackDateOfBirth(DateTime date);

    public abstract void trackMeasurement(String key, double value);

    public abstract void trackGoal(String goal);

    public abstract void saveEmail(String email);

    public abstract void setGuaranteedOnboardingLoadingTime(int loadingTime);

    public abstract void trackHeight(double height);

    public abstract void trackWeight(double weight);

    public abstract void trackQuestionAnswer(OnboardingQuestionIcon question, OnboardingQuestion.ButtonRole role);

    public abstract void trackQuestionFilled(OnboardingQuestionIcon question, OnboardingQuestion.ButtonRole role);

    public abstract void trackQuestion(OnboardingQuestion question);

    public abstract void trackPermission(String value, String property);

    public abstract void trackChoice(String value, String property);

    /**
     * The ritual time comes as separate hour and minute ints plus a weekend shift in hours, not as
     * one time value.
     */
    public abstract void saveTargetRitual(int hour, int minute, RitualType ritual, int weekendDelayHours);

    public abstract void trackEventWithId(String eventName, String id);

    /** Records that onboarding started (the sign-contract step's completed fingerprint). */
    public abstract void trackOnboardingStarted();

    /**
     * getState returns a Map while restoreState takes a raw HashMap, so a caller handing the state
     * back must pass a HashMap.
     */
    public abstract Map<String, Object> getState();

    public abstract void restoreState(HashMap params);
}

package survey;

import presenter.BasePresenter;

public abstract class BaseSurveyPresenter extends BasePresenter<SurveyView> {

    /**
     * Stores the answer (value) to a step; requires a loaded survey, since the answer is stored under its id.
     */
    public abstract void saveAnswer(String value, String stepId);

    public abstract void loadSurvey(String name);

    public abstract void advance();

    /**
     * A purchase made from a survey step (InterstitialDeeplinkHandler) moves the survey on, as the
     * onboarding proceeds to its next step.
     */
    public void onPurchaseSuccess() {
        advance();
    }

}

package survey;

import presenter.BasePresenter;

public abstract class BaseSurveyPresenter extends BasePresenter<SurveyView> {

    /**
     * Requires a loaded survey, since the answer is stored under its id.
     */
    public abstract void saveAnswer(String stepId, String value);

    public abstract void loadSurvey(String name);

    public abstract void advance();

}

package results;

import app.storage.UserStorage;

/**
 * The results of the surveys the user took: the answers SurveyPresenter stores per survey step
 * (UserStorage.setSurveyAnswer, under "survey_" + survey id + "_" + step id).
 */
public final class ResultStore {
    public final UserStorage userStorage;

    public ResultStore(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    /** Whether at least one answer of the survey is stored. */
    public final boolean hasResult(String surveyId) {
        return !userStorage.store.getAllWithPrefix(UserStorage.surveyKey(surveyId, "")).isEmpty();
    }
}

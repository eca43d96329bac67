package questionnairesync;

import questionnaire.QuestionnaireManager;

/**
 * The sync of the user's questionnaire that follows a loaded dravovio
 * (app.android.TaskContinuation 27).
 */
public final class QuestionnaireSyncOperation {
    public final QuestionnaireManager questionnaire;

    public QuestionnaireSyncOperation(QuestionnaireManager questionnaire) {
        this.questionnaire = questionnaire;
    }
}

package questionnaire;

import app.storage.UserStorage;

/**
 * The user's questionnaire; it is sent to the server under the signed-in user's id, which
 * userSource gives (none while nobody is signed in).
 */
public final class QuestionnaireManager {
    public final UserStorage userSource;

    public QuestionnaireManager(UserStorage userSource) {
        this.userSource = userSource;
    }
}

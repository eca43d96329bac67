package questionnaire;

import app.questionnaire.SessionTokenProvider;
import app.storage.UserStorage;

/**
 * The user's questionnaire; it is sent to the server under the signed-in user's id, which
 * userSource gives (none while nobody is signed in). The server session for it comes from
 * tokenProvider, as the feedback questionnaire URL gets its token.
 */
public final class QuestionnaireManager {
    public final UserStorage userSource;
    public final SessionTokenProvider tokenProvider;

    public QuestionnaireManager(UserStorage userSource, SessionTokenProvider tokenProvider) {
        this.userSource = userSource;
        this.tokenProvider = tokenProvider;
    }
}

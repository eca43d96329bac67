package app.questionnaire;

import app.task.Continuation;
import app.task.Task;
import deeplink.DeepLinkParams;

/**
 * A step of the feedback questionnaire URL chain, picked by kind. Kind 29
 * (cyvonia.ActionDispatcher's feedback action): the fetched auth token is added to the URL's
 * parameters as "token" and the finished URL is the result.
 */
public final class QuestionnaireUrlStep implements Continuation<String, Task<String>> {
    public final DeepLinkParams params;
    public final int kind;

    public QuestionnaireUrlStep(DeepLinkParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final Task<String> continueWith(Task<String> task) {
        switch (kind) {
            case 29:
                params.addParam("token", task.getResult());
                return Task.forResult(params.build());
            default:
                throw new IllegalStateException("QuestionnaireUrlStep: no step for kind " + kind);
        }
    }
}

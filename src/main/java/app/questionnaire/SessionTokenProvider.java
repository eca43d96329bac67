package app.questionnaire;

import app.callbacks.TaskDispatcher;
import app.task.Task;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;

/**
 * The signed-in user's custom auth token as the feedback questionnaire URL carries it, fetched
 * from the backend as the pay web page fetches its own (PayWebPresenter.prepareSession).
 */
public final class SessionTokenProvider {
    public final BackendFunctionsApi api;

    public SessionTokenProvider(BackendFunctionsApi api) {
        this.api = api;
    }

    public final Task<String> fetch() {
        return api.getCustomAuthToken().map(new TaskDispatcher(2));
    }
}

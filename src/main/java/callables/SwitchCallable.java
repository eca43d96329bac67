package callables;

import java.util.concurrent.Callable;

import providers.DependenciesProvider;

/**
 * Background calls built as {@code new SwitchCallable(kind, target, argument)}; kind picks the body.
 * Kind 4 (app.android.TaskContinuation 27, the questionnaire sync): the remote session of the
 * signed-in user (argument is the user's server id) is fetched through the profile presenter's
 * questionnaire (its token provider); the result is that fetch's Task, which questionnaire.QuestionnaireContinuation 0 reads.
 */
public final class SwitchCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 4:
                return ((DependenciesProvider) target).tokenProvider.fetch();
            default:
                throw new IllegalStateException("SwitchCallable: no branch for kind " + kind);
        }
    }
}

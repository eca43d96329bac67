package usecase;

import app.task.TaskCompletionSource2;

import language.LanguageListener;

/**
 * Completes the language change's task once the use case reports that the language has changed.
 */
public final class ChangeUserLanguageCallback implements LanguageListener {
    public final ChangeUserLanguageUseCase useCase;
    public final TaskCompletionSource2<Void> completionSource;

    public ChangeUserLanguageCallback(ChangeUserLanguageUseCase useCase, TaskCompletionSource2<Void> completionSource) {
        this.useCase = useCase;
        this.completionSource = completionSource;
    }

    @Override
    public void onEvent(Object value) {
        completionSource.trySetResult(null);
    }
}

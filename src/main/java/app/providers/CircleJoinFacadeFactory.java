package app.providers;

import app.wiring.CircleJoinFacade;
import app.wiring.JoinCircleUseCase;

/**
 * Builds a new CircleJoinFacade on every get(), around the join use case its provider gives then.
 */
public final class CircleJoinFacadeFactory implements dagger.internal.Provider<CircleJoinFacade> {
    public final javax.inject.Provider<JoinCircleUseCase> useCaseProvider;

    public CircleJoinFacadeFactory(javax.inject.Provider<JoinCircleUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public CircleJoinFacade get() {
        return new CircleJoinFacade(useCaseProvider.get());
    }
}

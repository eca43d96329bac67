/*
 * Wraps a join use case; it holds it and adds no behaviour.
 */
package app.wiring;

public final class JoinCircleInteractor {
    public final JoinCircleUseCase useCase;

    public JoinCircleInteractor(JoinCircleUseCase useCase) {
        this.useCase = useCase;
    }
}

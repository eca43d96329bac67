package app.wiring;

/**
 * What a join from a circle feed or from posting needs: the use case that joins a circle.
 */
public final class JoinInputs {
    public final JoinCircleUseCase useCase;

    public JoinInputs(JoinCircleUseCase useCase) {
        this.useCase = useCase;
    }
}

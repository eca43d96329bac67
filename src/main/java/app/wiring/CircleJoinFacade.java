/*
 * Holds the join use case and declares the abstract input of a join, which is a circle id and its
 * origin.
 */
package app.wiring;

import app.circle.CircleJoinOrigin;

public final class CircleJoinFacade {
    
    public final JoinCircleUseCase useCase;

    public CircleJoinFacade(JoinCircleUseCase useCase) {
        this.useCase = useCase;
    }

    public abstract static class JoinInput {
        public abstract String circleId();

        public abstract CircleJoinOrigin origin();
    }
}

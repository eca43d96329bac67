package app.consumers;

import java.util.function.Consumer;

import streakmodel.StreakStateValue;

/**
 * Sets the value it is given on a state builder: kind 11 the current streak length of the streak
 * screen's state (dispatch6.TaskDispatcher's streak reducer, when the loaded streak has one).
 */
public class BuilderConsumer implements Consumer<Object> {
    private final Object builder;
    private final int kind;

    public BuilderConsumer(Object builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 11:
                ((StreakStateValue.Builder) builder).currentStreakLength = (Integer) value;
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

package app.flow;

import app.futures.AsyncResult;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Turns callback-style work into a future: a step is handed the future's input (its completer),
 * keeps it for a later callback and returns a label that names the pending work. The future
 * completes when the input is set or failed; a step that throws fails it at once.
 */
public final class FlowBuilder {

    private FlowBuilder() {
    }

    /** Starts the work that will complete the input it is handed; returns a label for it. */
    public interface FlowStep<T> {
        Object attachCompleter(FlowInput<T> completer) throws Exception;
    }

    public static <T> FlowFuture<T> create(FlowStep<T> step) {
        FlowInput<T> input = new FlowInput<>();
        FlowFuture<T> future = new FlowFuture<>(input);
        input.future = future;
        try {
            Object label = step.attachCompleter(input);
            if (label != null) {
                input.label = label;
            }
        } catch (Exception e) {
            future.fail(e);
        }
        return future;
    }

    public static <T> FlowFuture<T> getFuture(FlowStep<T> step) {
        return create(step);
    }

    /** The completing side of a {@link FlowFuture}; each call returns whether it completed it. */
    public static final class FlowInput<T> {
        Object label;
        public FlowFuture<T> future;

        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean fail(Throwable error) {
            return future.fail(error);
        }
    }

    /** The future a step completes through its {@link FlowInput}. */
    public static final class FlowFuture<T> extends AbstractFuture<T> implements AsyncResult<T> {
        private final FlowInput<T> input;

        FlowFuture(FlowInput<T> input) {
            this.input = input;
        }

        boolean complete(T value) {
            return set(value);
        }

        boolean fail(Throwable error) {
            return setException(error);
        }

        @Override
        protected String pendingToString() {
            return "label=[" + input.label + "]";
        }
    }
}

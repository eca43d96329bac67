/*
 * Ready-made consumer adapters: one that does nothing and one that runs an Action.
 */
package functional;

public final class Consumers {

    /**
     * Both accept and run have empty bodies; only T0 appears in an implemented interface.
     */
    public static final class NoOp<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements Consumer2<T0>, Action {

        @Override public final void accept(final T0 v) {

        }

        @Override public final void run() {

        }

    }

    public static final class ActionConsumer<T> implements Consumer2<T> {

        public final Action action;

        public ActionConsumer(final Action action) {
            this.action = action;
        }

        /**
         * Ignores the received value and only runs the wrapped action.
         */
        @Override public final void accept(final T v) {
            action.run();
        }

    }

    /**
     * A single shared raw-typed instance; since it holds no state, it can be reused anywhere.
     */
    public static final NoOp noOp = new NoOp<>();

}

package store;

/** Work a store runs with its context: it reads the state and emits events or updates. */
public interface Effect<STATE, EVENT> {
    void apply2(StoreContext<STATE, EVENT> context);
}

package store;

import app.mvi2.Reducer;

import java.util.function.Consumer;

/**
 * What a store's effects see: the current state, the events they emit (handed to the store's
 * consumer) and updates, which change the state only through a reducer.
 */
public class StoreContext<STATE, EVENT> {
    public STATE state;
    private final Consumer<EVENT> events;

    public StoreContext(STATE state, Consumer<EVENT> events) {
        this.state = state;
        this.events = events;
    }

    public void emit(EVENT event) {
        events.accept(event);
    }

    public void update(Reducer<STATE> reducer) {
        state = reducer.reduce2(state);
    }
}

package store;

import app.mvi2.Reducer;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Holds a screen's state. The state changes only through update with a reducer; subscribers
 * hear of each new state that differs from the old one, and of each event the store emits,
 * until the store is disposed.
 */
public class Store<STATE, EVENT> {
    public final StoreContext<STATE, EVENT> context;
    public final ArrayList<Consumer<STATE>> stateSubscribers = new ArrayList<>();
    public final ArrayList<Consumer<EVENT>> eventSubscribers = new ArrayList<>();

    public Store(STATE initialState) {
        this.context = new StoreContext<>(initialState, event -> {
            for (Consumer<EVENT> subscriber : new ArrayList<>(eventSubscribers)) {
                subscriber.accept(event);
            }
        });
    }

    public void update(Reducer<STATE> reducer) {
        STATE old = context.state;
        context.update(reducer);
        STATE state = context.state;
        if (state == null ? old != null : !state.equals(old)) {
            for (Consumer<STATE> subscriber : new ArrayList<>(stateSubscribers)) {
                subscriber.accept(state);
            }
        }
    }

    /** Drops every subscriber; a subclass also lets go of what it listens to. */
    public void dispose() {
        stateSubscribers.clear();
        eventSubscribers.clear();
    }
}

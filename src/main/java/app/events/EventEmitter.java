package app.events;

/**
 * Sends events on (app.callbacks3.CallbackAdapter 17 emits each received payload); it keeps the
 * last event emitted.
 */
public class EventEmitter {
    private Event last;

    public synchronized void emit(Event event) {
        this.last = event;
    }
}

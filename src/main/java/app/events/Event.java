package app.events;

import app.model.Payload;

/**
 * An event an EventEmitter sends on. Received carries a payload that has come in
 * (app.callbacks3.CallbackAdapter 17).
 */
public abstract class Event {

    public static final class Received extends Event {
        public final Payload payload;

        public Received(Payload payload) {
            this.payload = payload;
        }
    }
}

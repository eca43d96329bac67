package app.model;

/**
 * A received message's payload, as app.callbacks3.CallbackAdapter 17 wraps it in
 * app.events.Event.Received; no member of it is called.
 */
public class Payload {
}

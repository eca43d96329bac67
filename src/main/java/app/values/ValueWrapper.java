package app.values;

/**
 * A result that wraps one value; camera.CallbackDispatcher's apply3 hands on its value's text.
 */
public interface ValueWrapper {
    Object getValue();
}

package app.arch;

/**
 * A callback that callbacks3.CallbackAdapter implements; nothing calls a member of it yet, so it
 * declares none.
 */
public interface Callback {
}

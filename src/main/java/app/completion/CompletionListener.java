package app.completion;

/**
 * Hears that a job completed. callbacks3.CallbackAdapter implements it and nothing calls a member
 * of it yet, so it declares none.
 */
public interface CompletionListener {
}

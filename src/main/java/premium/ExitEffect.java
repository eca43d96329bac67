package premium;

/**
 * Side effect that closes the premium screen (ActionDispatcher posts it when no session is
 * active).
 */
public final class ExitEffect {
}

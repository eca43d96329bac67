package app.listeners;

/**
 * The flags of the events of one round, handed to ListenerRegistry.FinishedEvent.
 */
public final class FlagBits {
}

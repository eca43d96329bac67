package co.sylavik.shared.manager.liveskilltrack.exception;

/**
 * No live challenge configuration is known for the feed asked for.
 */
public class MissingSolneZoConfigException extends Exception {
    public MissingSolneZoConfigException(String message) {
        super(message);
    }
}

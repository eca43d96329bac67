package co.sylavik.app.ui.screen.onboarding;

/**
 * A step the onboarding runs once a pending load has finished (MultiplexedCallback's kind 11 runs
 * it when the result arrives).
 */
public interface PendingAction {
    void run();
}

package appstate;

/**
 * A listener of a stored state: it runs each time the state it listens to changes.
 */
public abstract class BaseCallback implements Runnable {
    @Override
    public abstract void run();
}

package appstate;

import app.storage.Preference2;

/**
 * A listener of a stored state: it runs each time the state it listens to changes (registered on
 * the string preference that holds the state, e.g. the current skill track's id).
 */
public abstract class BaseCallback extends Preference2.ChangeListener<String> implements Runnable {
    @Override
    public abstract void run();

    @Override
    public final void onValueChanged(String value) {
        run();
    }
}

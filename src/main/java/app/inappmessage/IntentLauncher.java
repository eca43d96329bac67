package app.inappmessage;

import android.content.Intent;

/**
 * Starts the screens an in-app message opens, from an activity or a fragment.
 */
public interface IntentLauncher {

    /**
     * Starts the intent so that its result comes back to the launching screen.
     */
    void launchForResult(Intent intent);

    void launch(Intent intent);
}

package connectivity;

import java.util.ArrayList;

/**
 * Base of the app's connectivity monitors: whether the network is up now, and the listeners a
 * subclass tells when it changes (null while no list has been set).
 */
public abstract class ConnectivityMonitor {

    /** Told when the connection comes or goes. */
    public interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }

    protected ArrayList<Listener> listeners;

    public abstract boolean isConnected();
}

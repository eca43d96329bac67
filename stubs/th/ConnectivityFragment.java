package th;

import androidx.fragment.app.Fragment;

import app.language.NetworkStatusWatcher;

/**
 * Stand-in for an obfuscated library fragment that watches the connection and can retry its
 * load (app.listeners2.ClickDispatcher 6 calls retry() only while networkStatusWatcher reports
 * online). Each screen built on it says how it retries.
 */
public abstract class ConnectivityFragment extends Fragment {
    public NetworkStatusWatcher networkStatusWatcher;

    /** Loads the screen's content again. */
    public abstract void retry();
}

package eventlog;

import android.os.Bundle;

/** Receives logged events as bundles. */
public interface BundleReceiver {
    void receive(Bundle bundle);
}

package eventbridge;

import android.os.Bundle;

import eventlog.BundleReceiver;

/** Hands the event bundles it is given on to its delegate. */
public final class BundleForwarder implements BundleReceiver {
    public final BundleReceiver delegate;

    public BundleForwarder(BundleReceiver delegate) {
        this.delegate = delegate;
    }

    @Override
    public void receive(Bundle bundle) {
        delegate.receive(bundle);
    }
}

package referrer;

import android.os.RemoteException;

import co.sylavik.shared.Ln;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the install referrer once the client is connected, reports it and marks it tracked. A
 * store without the referrer service is marked tracked too, so that it is not asked again.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    private static final String TAG = "InstallReferrer";

    public final InstallReferrerTracker tracker;
    public final InstallReferrerClient client;

    public InstallReferrerListener(InstallReferrerTracker tracker, InstallReferrerClient client) {
        this.tracker = tracker;
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    tracker.analytics.trackInstallReferrer(client.getInstallReferrer());
                    tracker.markTracked();
                } catch (RemoteException e) {
                    Ln.e(TAG, e, "Could not read the install referrer");
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                tracker.markTracked();
                break;
            default:
                Ln.w(TAG, "Install referrer not available: " + responseCode);
                break;
        }
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}

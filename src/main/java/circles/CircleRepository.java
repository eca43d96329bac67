package circles;

import account.PremiumManager;
import co.sylavik.shared.data.source.remote.RemoteApiClient;
import report.ErrorReporter;

/**
 * Built by app.factories.ServiceFactory2 (case 16) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class CircleRepository {
    public final CircleStorage circleStorage;
    public final RemoteApiClient remoteApiClient;
    public final PremiumManager premiumManager;
    public final ErrorReporter errorReporter;

    public CircleRepository(CircleStorage circleStorage, RemoteApiClient remoteApiClient, PremiumManager premiumManager, ErrorReporter errorReporter) {
        this.circleStorage = circleStorage;
        this.remoteApiClient = remoteApiClient;
        this.premiumManager = premiumManager;
        this.errorReporter = errorReporter;
    }
}

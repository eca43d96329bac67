package account;

import app.analytics.AnalyticsTracker;
import app.storage.UserStorage;
import app.util.DeviceInfo;
import report.ErrorReporter;

/**
 * Built by app.factories.ServiceFactory2 (case 19) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class PremiumManager {
    public final UserStorage userStorage;
    public final AnalyticsTracker analyticsTracker;
    public final DeviceInfo deviceInfo;
    public final ErrorReporter errorReporter;

    public PremiumManager(UserStorage userStorage, AnalyticsTracker analyticsTracker, DeviceInfo deviceInfo, ErrorReporter errorReporter) {
        this.userStorage = userStorage;
        this.analyticsTracker = analyticsTracker;
        this.deviceInfo = deviceInfo;
        this.errorReporter = errorReporter;
    }
}

/*
 * Builds two topic names from the app type's name that differ only in separator: the name followed
 * by ".subs", or by "-subs".
 */
package app.purchase;

import app.language.DeviceInfoProvider;
import app.flavor.AppType;

public final class SubscriptionNames {
    public final DeviceInfoProvider appInfo;

    public SubscriptionNames(DeviceInfoProvider appInfo) {
        this.appInfo = appInfo;
    }

    public String getSubsDotTopic() {
        return AppType.getName(appInfo.getAppType()).concat(".subs");
    }

    public String getSubsDashTopic() {
        return AppType.getName(appInfo.getAppType()).concat("-subs");
    }
}

/*
 * Turns an app component on or off through the package manager; any exception from the call is
 * caught, so callers do not see it.
 */
package app.work.tasks;

import android.content.ComponentName;
import android.content.Context;

import worklog.WorkLogger;

public final class PackageManagerHelper {
    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            context.getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
            WorkLogger.get().getClass();
        } catch (Exception e) {
            WorkLogger.get().getClass();
        }
    }

    static {
        WorkLogger.tagWithPrefix("PackageManagerHelper");
    }
}

// Stand-in for Facebook's device-year-class (YearClass) under the shipped build's name: the year a device's total
// memory would have been high-end in, computed from the memory the system reports; callers cache it in cachedValue.
package app.hardware;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceRamCache {
    public static volatile Integer cachedValue;

    private static final long MB = 1024L * 1024L;

    private DeviceRamCache() {
    }

    public static Integer compute(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        long totalMem = -1;
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
            totalMem = memoryInfo.totalMem;
        }
        if (totalMem <= 0) {
            return -1;
        }
        if (totalMem <= 192 * MB) {
            return 2008;
        }
        if (totalMem <= 290 * MB) {
            return 2009;
        }
        if (totalMem <= 512 * MB) {
            return 2010;
        }
        if (totalMem <= 1024 * MB) {
            return 2011;
        }
        if (totalMem <= 1536 * MB) {
            return 2012;
        }
        if (totalMem <= 2048 * MB) {
            return 2013;
        }
        return 2014;
    }
}

package app.util;

import android.os.Build;
import android.util.Pair;

/**
 * The device's name and brand as the system reports them (AndroidUtils logs them when the clipboard is missing).
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The model and its brand; null when the system reports no model. */
    public static Pair<String, Brand> getDevice() {
        String model = Build.MODEL;
        if (model == null || model.isEmpty()) {
            return null;
        }
        return new Pair<>(model, new Brand(Build.MANUFACTURER));
    }

    /** A device maker. */
    public static final class Brand {
        private final String brandName;

        public Brand(String brandName) {
            this.brandName = brandName == null || brandName.isEmpty() ? "N/A" : brandName;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}

package app.util;

import android.os.Build;
import android.util.Pair;

import java.util.Locale;

/**
 * Tells whether the device's maker ships a power saver of its own that stops alarms (and so needs
 * the app whitelisted): the device's brand and its maker, or null on other devices.
 */
public final class PowerSaveHelper {

    /** The makers whose power savers the whitelisting instructions page covers. */
    public enum Vendor {
        HUAWEI("huawei"),
        HONOR("honor"),
        XIAOMI("xiaomi"),
        SAMSUNG("samsung"),
        ONEPLUS("oneplus"),
        OPPO("oppo"),
        VIVO("vivo"),
        ASUS("asus"),
        MEIZU("meizu"),
        NOKIA("nokia"),
        SONY("sony"),
        LENOVO("lenovo");

        private final String anchor;

        Vendor(String anchor) {
            this.anchor = anchor;
        }

        /** The section of the instructions page for this maker. */
        public String getAnchor() {
            return anchor;
        }
    }

    private PowerSaveHelper() {
    }

    /** The device's brand and its maker when that maker ships a power saver, else null. */
    public static Pair<String, Vendor> getPowerSavingInfo() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (Vendor vendor : Vendor.values()) {
            if (brand.equals(vendor.anchor) || manufacturer.equals(vendor.anchor)) {
                return Pair.create(Build.BRAND, vendor);
            }
        }
        return null;
    }

    public static Pair<String, Vendor> getPair() {
        return getPowerSavingInfo();
    }

    public static Pair<String, Vendor> get() {
        return getPowerSavingInfo();
    }
}

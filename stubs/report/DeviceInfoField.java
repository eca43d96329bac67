// Stand-in for the bug reporter's device info field (shipped build's renamed package): the
// device's model, maker and Android version, read when the report is made.
package report;

import android.content.Context;
import android.os.Build;

public final class DeviceInfoField implements ReportField {
    public final String model;
    public final String manufacturer;
    public final int sdkVersion;
    public final String packageName;

    public DeviceInfoField(Context context) {
        this.model = Build.MODEL;
        this.manufacturer = Build.MANUFACTURER;
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.packageName = context.getPackageName();
    }
}

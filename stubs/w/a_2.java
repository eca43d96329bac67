// Stand-in for CameraX camera2's InputConfigurationCompat under its shipped (obfuscated) name: a
// wraps a platform InputConfiguration.
package w;

import android.hardware.camera2.params.InputConfiguration;

public final class a_2 {
    public final InputConfiguration inputConfiguration;

    private a_2(InputConfiguration inputConfiguration) {
        this.inputConfiguration = inputConfiguration;
    }

    public static a_2 a(Object inputConfiguration) {
        return inputConfiguration == null ? null : new a_2((InputConfiguration) inputConfiguration);
    }
}

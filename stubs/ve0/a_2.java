// Stand-in for the Kotlin standard library's platform implementations holder (shrunk to ve0.a_2):
// a_3.a is the Android SDK version the platform reports, which picks the random implementation.
package ve0;

import android.os.Build;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        public static final Integer a = Build.VERSION.SDK_INT;

        private a_3() {
        }
    }
}

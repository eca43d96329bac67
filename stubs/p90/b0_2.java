// Stand-in for the shipped build's obfuscated name of Crashlytics' crash check: whether the crash
// marker file of the core (a) is there, i.e. the last run ended in a crash.
package p90;

import java.io.File;
import java.util.concurrent.Callable;

public final class b0_2 implements Callable<Boolean> {
    public final a0_2 a;

    public b0_2(a0_2 core) {
        this.a = core;
    }

    @Override
    public Boolean call() {
        androidx.compose.ui.platform.q3_2 marker = a.f;
        if (marker == null) {
            return Boolean.FALSE;
        }
        return new File(((u90.b_2) marker.d).b, (String) marker.c).exists();
    }
}

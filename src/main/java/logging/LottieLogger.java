package logging;

import co.sylavik.shared.Ln;

/**
 * Where animation playback reports its problems.
 */
public final class LottieLogger {
    private LottieLogger() {
    }

    public static void warning(String message, Throwable error) {
        Ln.w("Lottie", error, "%s", message);
    }
}

package lottie;

import androidx.compose.ui.platform.b2_2;

/**
 * Tells Lottie animations from plain images among the congrat scenes' media paths.
 */
public final class LottieHelper {

    private LottieHelper() {
    }

    /** True when the path names a Lottie animation (a .json file). */
    public static boolean isLottie(String path) {
        return b2_2.s0(path);
    }
}

package util;

import java.util.Random;

/**
 * The one random source the onboarding progress animation draws its step sizes and timings from
 * (onboarding.ProgressAnimationAction).
 */
public final class RandomHolder {
    public static final Random random = new Random();

    private RandomHolder() {
    }
}

// Stand-in for Lottie's LottieCompositionFactory (the library ships as an AAR): parses an animation's
// JSON into a composition, keeping parsed compositions by cache key.
package com.airbnb.lottie;

import java.util.HashMap;
import java.util.Map;

public final class LottieCompositionFactory {
    private static final Map<String, LottieComposition> CACHE = new HashMap<>();

    private LottieCompositionFactory() {
    }

    public static LottieTask<LottieComposition> fromJsonString(String json, String cacheKey) {
        LottieTask<LottieComposition> task = new LottieTask<>();
        LottieComposition cached;
        synchronized (CACHE) {
            cached = cacheKey == null ? null : CACHE.get(cacheKey);
        }
        if (cached != null) {
            task.setResult(cached);
            return task;
        }
        try {
            LottieComposition composition = new LottieComposition(json);
            if (cacheKey != null) {
                synchronized (CACHE) {
                    CACHE.put(cacheKey, composition);
                }
            }
            task.setResult(composition);
        } catch (Exception e) {
            task.setFailure(e);
        }
        return task;
    }
}

// Stand-in for Lottie's LottieCompositionFactory (the library ships as an AAR): parses an animation's
// JSON into a composition, keeping parsed compositions by cache key.
package com.airbnb.lottie;

import java.util.HashMap;
import java.util.Map;

public final class LottieCompositionFactory {
    /** The parsed compositions by cache key. */
    public static final HashMap<String, LottieComposition> cache = new HashMap<>();
    private static final Map<String, LottieComposition> CACHE = cache;

    private LottieCompositionFactory() {
    }

    /** The composition in the app's asset file of that name. */
    public static LottieTask<LottieComposition> fromAsset(android.content.Context context, String fileName, String cacheKey) {
        try (java.io.InputStream in = context.getAssets().open(fileName)) {
            return fromJsonString(readAll(in), cacheKey);
        } catch (java.io.IOException e) {
            LottieTask<LottieComposition> task = new LottieTask<>();
            task.setFailure(e);
            return task;
        }
    }

    /** The composition in the first .json entry of the zip stream. */
    public static LottieTask<LottieComposition> fromZipStream(java.util.zip.ZipInputStream zip, String cacheKey) {
        LottieTask<LottieComposition> task = new LottieTask<>();
        try {
            java.util.zip.ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().endsWith(".json")) {
                    return fromJsonString(readAll(zip), cacheKey);
                }
            }
            task.setFailure(new IllegalArgumentException("No .json entry in the zip stream"));
        } catch (java.io.IOException e) {
            task.setFailure(e);
        }
        return task;
    }

    private static String readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The composition parsed on the calling thread, or the exception parsing threw. */
    public static LottieResult<LottieComposition> fromJsonStringSync(String json, String cacheKey) {
        LottieComposition cached;
        synchronized (CACHE) {
            cached = cacheKey == null ? null : CACHE.get(cacheKey);
        }
        if (cached != null) {
            return new LottieResult<>(cached);
        }
        try {
            LottieComposition composition = new LottieComposition(json);
            if (cacheKey != null) {
                synchronized (CACHE) {
                    CACHE.put(cacheKey, composition);
                }
            }
            return new LottieResult<>(composition);
        } catch (Exception e) {
            return new LottieResult<>(e);
        }
    }

    /**
     * The parse runs on the calling thread, and the task is already finished when it is returned;
     * Lottie instead parses on a background executor.
     */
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

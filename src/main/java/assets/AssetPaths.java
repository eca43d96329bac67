package assets;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import platform.PlatformServices;

/**
 * Turns the file value a content row stores into the URL its loaders open.
 * <p>
 * A row holds either a full URL (http(s), or a bundled asset as
 * {@code file:///android_asset/app_<group>/<name>}, as the seed queries write), an absolute path
 * of a file the sync cached on disk, or a bare file name. A bare name is the bundled asset of the
 * row's content group ({@code app_habits}, {@code app_tracks}, ...), the folders
 * ContentApiImpl looks in before it downloads.
 */
public final class AssetPaths {
    public static final String ASSET_ROOT = "file:///android_asset/";

    /** Content group of each content class, by simple name, as ContentTableNames names them. */
    private static final Map<String, String> GROUPS = new HashMap<>();

    static {
        GROUPS.put("BackgroundMusic", "backgroundMusic");
        GROUPS.put("DailyCoaching", "dailyCoaching");
        GROUPS.put("Habit", "habits");
        GROUPS.put("Skill", "tracks");
        GROUPS.put("Dravovio", "tracks");
        GROUPS.put("SkillLevel", "tracks");
        GROUPS.put("Training", "training");
        GROUPS.put("TrainingCategory", "training");
        GROUPS.put("TrainingStep", "training");
        GROUPS.put("TtsAsset", "tts");
        GROUPS.put("GarviDex", "garviDex");
        GROUPS.put("GarviDexEntry", "garviDex");
        GROUPS.put("HabitCompletionLottie", "habitCompletionLottie");
    }

    private AssetPaths() {
    }

    /**
     * The URL of a content row's file value; null and empty values come back unchanged. A backend
     * URL whose file was downloaded (repository.PlatformAssetResolver: the row class's folder,
     * where the downloads put it) is its local copy.
     */
    public static String resolve(Class<?> owner, String value) {
        if (value != null && value.startsWith("http") && PlatformServices.assetResolver != null) {
            repository.PlatformAssetResolver resolver = (repository.PlatformAssetResolver) PlatformServices.assetResolver;
            String local = resolver.resolvePath(owner, value);
            if (resolver.storage.exists2(local)) {
                return "file://" + local;
            }
        }
        if (value == null || value.isEmpty() || hasScheme(value)) {
            return value;
        }
        if (value.startsWith("/")) {
            return "file://" + value;
        }
        return ASSET_ROOT + "app_" + groupOf(owner) + "/" + value;
    }

    /** Same as {@link #resolve}: the URL of a step's image or sound, or of a TTS file. */
    public static String getAssetUrl(Class<?> owner, String value) {
        return resolve(owner, value);
    }

    /** A path inside the app's bundled assets as a URL; URLs and local files are kept. */
    public static String toAssetPath(String path) {
        if (path == null || path.isEmpty() || hasScheme(path)) {
            return path;
        }
        if (path.startsWith("/")) {
            return "file://" + path;
        }
        return ASSET_ROOT + path;
    }

    private static String groupOf(Class<?> owner) {
        String group = GROUPS.get(owner.getSimpleName());
        return group != null ? group : owner.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static boolean hasScheme(String value) {
        return value.contains("://");
    }
}

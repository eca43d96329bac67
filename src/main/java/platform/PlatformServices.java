package platform;

/**
 * Services the platform hands to shared code at start; each is null until it has been set.
 */
public final class PlatformServices {

    /** The repository.PlatformAssetResolver that finds downloaded asset files. */
    public static Object assetResolver;

    private PlatformServices() {
    }
}

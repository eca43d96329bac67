package app.camera;

/**
 * Names of a surface's config size code (see SurfaceConfig), which is kept as a number from 1.
 */
public final class ConfigSizeNames {
    private ConfigSizeNames() {
    }

    /** The size's name for logs; "null" for 0, the number itself for a code outside 1..8. */
    public static String nameOf(int configSize) {
        switch (configSize) {
            case 0:
                return "null";
            case 1:
                return "VGA";
            case 2:
                return "s720p";
            case 3:
                return "PREVIEW";
            case 4:
                return "s1440p";
            case 5:
                return "RECORD";
            case 6:
                return "MAXIMUM";
            case 7:
                return "ULTRA_MAXIMUM";
            case 8:
                return "NOT_SUPPORT";
            default:
                return String.valueOf(configSize);
        }
    }
}

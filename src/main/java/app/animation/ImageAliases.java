package app.animation;

import java.util.HashMap;
import java.util.Map;

/**
 * Image ids that ImageHelper redirects to another drawable name ("image://" URIs). The tree holds
 * no alias data, so it starts empty and every id is looked up as it is.
 */
public final class ImageAliases {
    public static final Map<String, String> aliases = new HashMap<>();

    private ImageAliases() {
    }
}

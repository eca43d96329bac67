package app.animation;

import co.sylavik.shared.util.ImmutablePair;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The habit icon catalogue ImageHelper resolves "habitIcon://" URIs from: each URI to its drawable
 * id and name. The primary icons are looked up first, then the fallback ones. The tree holds no
 * icon data, so both start empty.
 */
public final class HabitIcons {
    public static final Map<String, ImmutablePair<Integer, String>> primaryIcons = new HashMap<>();

    public static final Map<String, ImmutablePair<Integer, String>> fallbackIcons = new HashMap<>();

    /**
     * The icons the create-habit screen offers, by icon URI, in the order they are shown; each
     * becomes a HabitFlags item (the URI as title, its resource as subtitle). Empty like the maps
     * above.
     */
    public static final Map<String, Icon> icons = new LinkedHashMap<>();

    /** The premium icons the form offers after those, locked for a free user. Empty like the others. */
    public static final Map<String, Icon> premiumIcons = new LinkedHashMap<>();

    /** One offered icon: the resource its picker cell carries. */
    public static final class Icon {
        public final String resource;

        public Icon(String resource) {
            this.resource = resource;
        }
    }

    private HabitIcons() {
    }
}

package app.animation;

import co.sylavik.shared.util.ImmutablePair;

import java.util.HashMap;
import java.util.Map;

/**
 * The habit icon catalogue ImageHelper resolves "habitIcon://" URIs from: each URI to its drawable
 * id and name. The primary icons are looked up first, then the fallback ones. The tree holds no
 * icon data, so both start empty.
 */
public final class HabitIcons {
    public static final Map<String, ImmutablePair<Integer, String>> primaryIcons = new HashMap<>();

    public static final Map<String, ImmutablePair<Integer, String>> fallbackIcons = new HashMap<>();

    private HabitIcons() {
    }
}

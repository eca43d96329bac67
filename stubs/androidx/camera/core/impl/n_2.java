// Stand-in for CameraX's OptionsBundle under its shipped (obfuscated) name: a Config (f_2) whose
// options are kept sorted by their ids; A is the empty bundle, D copies a config's options.
package androidx.camera.core.impl;

import java.util.Comparator;
import java.util.TreeMap;

public class n_2 implements f_2 {
    static final Comparator<a_2<?>> BY_ID = (left, right) -> left.b().compareTo(right.b());

    public static final n_2 A = new n_2(new TreeMap<>(BY_ID));

    final TreeMap<a_2<?>, Object> options;

    n_2(TreeMap<a_2<?>, Object> options) {
        this.options = options;
    }

    /** from: a bundle holding the config's options. */
    public static n_2 D(f_2 config) {
        if (config.getClass() == n_2.class) {
            return (n_2) config;
        }
        TreeMap<a_2<?>, Object> copy = new TreeMap<>(BY_ID);
        if (config instanceof n_2) {
            copy.putAll(((n_2) config).options);
        }
        return new n_2(copy);
    }

    /** listOptions: the options set, in id order. */
    public java.util.Set<a_2<?>> e() {
        return java.util.Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public boolean c(a_2<?> option) {
        return options.containsKey(option);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T b(a_2<T> option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return (T) options.get(option);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T g(a_2<T> option, T defaultValue) {
        return options.containsKey(option) ? (T) options.get(option) : defaultValue;
    }
}

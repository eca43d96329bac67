// Stand-in for CameraX's MutableOptionsBundle under its shipped (obfuscated) name: an options
// bundle (n_2) that options can be put in; E makes an empty one, H puts (or replaces) an option.
package androidx.camera.core.impl;

import java.util.TreeMap;

public final class m_2 extends n_2 {
    private m_2() {
        super(new TreeMap<>(BY_ID));
    }

    public static m_2 E() {
        return new m_2();
    }

    public <T> void H(a_2<T> option, T value) {
        options.put(option, value);
    }
}

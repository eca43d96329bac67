package app.camera;

import android.util.ArrayMap;

/**
 * Extra values carried with a capture, keyed by name; DEFAULT holds none.
 */
public class KeyValueBundle {
    public static final KeyValueBundle DEFAULT = new KeyValueBundle(new ArrayMap<>());

    protected final ArrayMap valueMap;

    protected KeyValueBundle(ArrayMap valueMap) {
        this.valueMap = valueMap;
    }
}

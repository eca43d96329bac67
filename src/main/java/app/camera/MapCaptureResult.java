package app.camera;

import android.util.ArrayMap;

/**
 * A {@link KeyValueBundle} backed by an {@link ArrayMap}.
 */
public final class MapCaptureResult extends KeyValueBundle {

    protected MapCaptureResult() {
        // Starts with a null map. create() gives an empty ArrayMap instead.
        super(null);
    }

    protected MapCaptureResult(ArrayMap valueMap) {
        super(valueMap);
    }

    /**
     * Creates a {@link MapCaptureResult} with an empty map.
     */
    public static MapCaptureResult create() {
        return new MapCaptureResult(new ArrayMap<>());
    }

}

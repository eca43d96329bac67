// Stand-in for CameraX's DeviceQuirks: the quirks of the device the app runs on, looked up by type.
// This build has no camera device, so it lists none.
package app.quirks;

import java.util.ArrayList;
import java.util.List;

public final class QuirkRegistry {
    public static final QuirkRegistry instance = new QuirkRegistry();

    private final List<Object> quirks = new ArrayList<>();

    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}

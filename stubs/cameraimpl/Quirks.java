// Stand-in for CameraX's Quirks: the quirks (known faults of a device or camera) that apply, looked
// up by type. This build has no camera, so the project's code only ever sees the quirks it is given.
package cameraimpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Quirks {
    private final List<Object> quirks;

    public Quirks(List<?> quirks) {
        this.quirks = Collections.unmodifiableList(new ArrayList<Object>(quirks));
    }

    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }

    public boolean contains(Class<?> quirkClass) {
        return get(quirkClass) != null;
    }
}

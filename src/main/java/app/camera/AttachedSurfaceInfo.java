/*
 * Abstract read-only description of an attached surface: its config, image format, size and target
 * frame rate.
 */
package app.camera;

import android.util.Range;
import android.util.Size;

public abstract class AttachedSurfaceInfo {

    public abstract int getImageFormat();

    public abstract Size getSize();

    public abstract SurfaceConfig getSurfaceConfig();

    public abstract Range<Integer> getTargetFrameRate();
}

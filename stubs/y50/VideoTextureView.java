// Stand-in for ExoPlayer's video surface view (the shipped build names it VideoTextureView): the
// surface texture frames are drawn into, the surface over it, and the listeners told when the surface
// is released. Nothing is drawn from this build.
package y50;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTextureView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();

    public interface SurfaceListener {
        void onSurfaceReleased();
    }
}

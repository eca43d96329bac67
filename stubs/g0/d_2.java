// Stand-in for a shipped-build (obfuscated) lambda class of CameraX's preview: once the camera is
// done with a surface made from a texture, releases both.
package g0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

public final class d_2 implements Consumer<Object> {
    private final SurfaceTexture texture;
    private final Surface surface;

    public d_2(SurfaceTexture texture, Surface surface) {
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        texture.release();
    }
}

// Stand-in for CameraX's ProcessCameraProvider initialisation callback under its shipped (obfuscated)
// name: when CameraX is set up it completes the waiting completer (with nothing), and on failure it
// fails it.
package androidx.camera.lifecycle;

import com.google.common.util.concurrent.FutureCallback;

public final class c_2 implements FutureCallback<Object> {
    public final Object cameraX;
    public final Object completer;

    public c_2(Object cameraX, Object completer) {
        this.cameraX = cameraX;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        if (completer instanceof r3.b_2.a_2) {
            ((r3.b_2.a_2) completer).a(null);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (completer instanceof r3.b_2.a_2) {
            ((r3.b_2.a_2) completer).b(t);
        }
    }
}

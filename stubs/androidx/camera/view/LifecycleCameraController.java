// Stand-in for androidx.camera.view.LifecycleCameraController: a CameraController bound to a
// lifecycle owner.
package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {
    private LifecycleOwner owner;

    public LifecycleCameraController(Context context) {
        super(context);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        // Only stores it; CameraX binds the camera.
        owner = lifecycleOwner;
    }

    public void unbind() {
        owner = null;
    }
}

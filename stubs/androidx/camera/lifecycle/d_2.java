// Stand-in for CameraX's ProcessCameraProvider under its shipped (obfuscated) name: a is the lock its
// initialisation is wired under, c the context it was made for. No camera is opened from this build.
package androidx.camera.lifecycle;

import android.content.Context;

public class d_2 {
    public final Object a = new Object();
    public final Context c;

    public d_2(Context context) {
        this.c = context;
    }
}

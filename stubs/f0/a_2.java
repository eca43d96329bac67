// Stand-in for CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures) under its shipped
// (obfuscated) name: turns an input into a future of the next step.
package f0;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 {
    ListenableFuture apply(Object input);
}

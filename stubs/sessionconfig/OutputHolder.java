// Stand-in for CameraX's SessionConfigurationCompat (the outputs and executor a camera2 session is
// created with, and the state callback it reports to); a is its state: d sets the input
// configuration, h the session parameters request. This build has no camera.
package sessionconfig;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class OutputHolder {
    public final Impl a;

    public OutputHolder(List<w.b_2> outputs, Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        this.a = new Impl(outputs, executor, stateCallback);
    }

    public static final class Impl {
        public final List<w.b_2> outputs;
        public final Executor executor;
        public final CameraCaptureSession.StateCallback stateCallback;
        public w.a_2 inputConfiguration;
        public CaptureRequest sessionParameters;

        Impl(List<w.b_2> outputs, Executor executor, CameraCaptureSession.StateCallback stateCallback) {
            this.outputs = Collections.unmodifiableList(new ArrayList<>(outputs));
            this.executor = executor;
            this.stateCallback = stateCallback;
        }

        /** setInputConfiguration */
        public void d(w.a_2 inputConfiguration) {
            this.inputConfiguration = inputConfiguration;
        }

        /** setSessionParameters */
        public void h(CaptureRequest sessionParameters) {
            this.sessionParameters = sessionParameters;
        }
    }
}

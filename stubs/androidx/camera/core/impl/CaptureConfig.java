// Stand-in for CameraX's CaptureConfig (one capture request's settings): its template type and a
// Builder that copies one, takes an earlier capture result and extra options, and builds a new one.
// Only the members the project's code uses are here; this build has no camera.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureConfig {
    /** The request template; -1 leaves it unset. */
    public final int mTemplateType;
    public final Object mCameraCaptureResult;
    public final List<Object> mImplementationOptions;
    /** The callbacks told of the request's capture. */
    public final List<Object> mCameraCaptureCallbacks;

    public CaptureConfig(int templateType, Object cameraCaptureResult, List<Object> implementationOptions) {
        this(templateType, cameraCaptureResult, implementationOptions, Collections.emptyList());
    }

    public CaptureConfig(int templateType, Object cameraCaptureResult, List<Object> implementationOptions,
                         List<Object> cameraCaptureCallbacks) {
        this.mTemplateType = templateType;
        this.mCameraCaptureResult = cameraCaptureResult;
        this.mImplementationOptions = Collections.unmodifiableList(new ArrayList<>(implementationOptions));
        this.mCameraCaptureCallbacks = Collections.unmodifiableList(new ArrayList<>(cameraCaptureCallbacks));
    }

    public static final class Builder {
        public int mTemplateType = -1;
        public Object mCameraCaptureResult;
        private final List<Object> implementationOptions = new ArrayList<>();
        private final List<Object> cameraCaptureCallbacks = new ArrayList<>();

        public Builder() {
        }

        public Builder(CaptureConfig base) {
            mTemplateType = base.mTemplateType;
            mCameraCaptureResult = base.mCameraCaptureResult;
            implementationOptions.addAll(base.mImplementationOptions);
            cameraCaptureCallbacks.addAll(base.mCameraCaptureCallbacks);
        }

        public void addCameraCaptureCallback(Object callback) {
            if (!cameraCaptureCallbacks.contains(callback)) {
                cameraCaptureCallbacks.add(callback);
            }
        }

        public void addImplementationOptions(Object options) {
            implementationOptions.add(options);
        }

        public CaptureConfig build() {
            return new CaptureConfig(mTemplateType, mCameraCaptureResult, implementationOptions, cameraCaptureCallbacks);
        }
    }
}

/*
 * Creates a new CameraInfoImpl from the given context for CameraInfoRegistry on every call.
 */
package app.camera3;

import android.content.Context;

import app.camera.CameraInfoRegistry;

import app.callbacks3.CameraInfoImpl;

public final class CameraInfoFactory implements CameraInfoRegistry.Creator {
    @Override
    public final CameraInfoImpl create(Context context) {
        return new CameraInfoImpl(context);
    }
}

/*
 * Builds a CameraDeviceImpl from a context, an opaque object and a set. Any
 * CameraUnavailableException from that constructor is rethrown wrapped in an
 * InitializationException, so callers handle one exception type.
 */
package app.camera3;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import app.camera.CameraDeviceProvider;

import java.util.Set;

import app.callbacks3.CameraDeviceImpl;

public final class CameraDeviceFactory implements CameraDeviceProvider.Creator {
    @Override
    public final CameraDeviceImpl create(Context context, Object obj, Set set) throws InitializationException {
        try {
            return new CameraDeviceImpl(context, obj, set);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}

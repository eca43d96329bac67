package app.camera;

import androidx.compose.ui.platform.b2_2;

import app.camera.impl.CameraFilter;
import app.camera.impl.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter meant to filter cameras by their camera ids.
 */
public final class CameraIdFilter implements CameraFilter {

    public final int cameraId;

    public CameraIdFilter(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public ArrayList<CameraInfo> filter(List cameraInfos) {
        ArrayList<CameraInfo> result = new ArrayList<>();
        for (CameraInfo cameraInfo : (List<CameraInfo>) cameraInfos) {
            // Each element must be a TimeFormatter before the cast below.
            b2_2.s(cameraInfo instanceof TimeFormatter,
                    "The camera info doesn't contain internal implementation.");
            TimeFormatter internalCameraInfo = (TimeFormatter) cameraInfo;
            Integer cameraIdObj = internalCameraInfo.getCameraId();
            // A null id never matches. The boxed id is unboxed for the comparison.
            if (cameraIdObj != null && cameraIdObj == cameraId) {
                result.add(cameraInfo);
            }
        }
        return result;
    }
}

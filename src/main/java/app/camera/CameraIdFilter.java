/*
 * Keeps, from a list of camera infos, those whose internal lens-facing value equals the int given
 * at construction. The result is a new list in input order.
 */
package app.camera;

import androidx.compose.ui.platform.b2_2;

import common.CameraFilter;
import common.CameraInfo;
import core.CameraInfoInternal;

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
            // Each element must be a CameraInfoInternal before the cast below.
            b2_2.s(cameraInfo instanceof CameraInfoInternal,
                    "The camera info doesn't contain internal implementation.");
            CameraInfoInternal internalCameraInfo = (CameraInfoInternal) cameraInfo;
            Integer cameraIdObj = internalCameraInfo.getLensFacing();
            // A null lens-facing value never matches, and the Integer is unboxed only after the
            // null check. For example, cameraId 1 keeps only infos that report 1.
            if (cameraIdObj != null && cameraIdObj == cameraId) {
                result.add(cameraInfo);
            }
        }
        return result;
    }
}

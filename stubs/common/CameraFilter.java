// Stand-in for CameraX's CameraFilter (a renamed package of the shipped build; CameraX ships as
// AARs on Google's repository): picks, from the cameras given, those a camera selector keeps.
package common;

import java.util.List;

public interface CameraFilter {
    List<CameraInfo> filter(List<CameraInfo> cameraInfos);
}

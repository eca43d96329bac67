// Stand-in for CameraX's OverrideAeModeForStillCapture workaround: whether the AE mode override is
// on for a still capture and whether its precapture has been triggered. This build has no camera.
package app.camera.workaround;

public class AeOverride {
    public boolean active;
    public boolean triggered;
}

// Stand-in for CameraX camera2's still-capture AE-mode override (the quirk workaround that forces
// the flash on for a capture after a precapture) under the shipped build's name: whether the
// precapture has started and whether the override is on for this device.
package workaround;

public class AeSettings {
    public boolean precaptureStarted;
    public boolean overrideEnabled;

    public AeSettings(boolean overrideEnabled) {
        this.overrideEnabled = overrideEnabled;
    }
}

// Stand-in for a CameraX quirk type: a device model's fault that changes how capture sessions are opened.
package quirk;

public interface DeviceQuirk {
}

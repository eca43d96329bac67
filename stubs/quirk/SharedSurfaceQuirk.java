// Stand-in for a CameraX quirk type: a camera shares one surface between outputs.
package quirk;

public interface SharedSurfaceQuirk {
}

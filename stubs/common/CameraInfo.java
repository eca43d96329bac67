// Stand-in for CameraX's CameraInfo (a renamed package of the shipped build; CameraX ships as
// AARs on Google's repository): what is known of a camera, type only as the app's code holds it.
package common;

public interface CameraInfo {
}

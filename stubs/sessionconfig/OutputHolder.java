// Stand-in for CameraX's SessionConfigurationCompat (the outputs and executor a camera2 session is
// created with). The project's code only names the type; this build has no camera.
package sessionconfig;

public class OutputHolder {
}

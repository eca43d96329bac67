// Stand-in for CameraX camera2's CameraEventCallback under its shipped (obfuscated) name: a callback
// told of a capture session's events. The project's code only collects them.
package t;

public abstract class b_2 {
}

// Stand-in for a CameraX use case (camera output such as preview or capture) with its default
// configuration (Defaults, DEFAULT_CONFIG). This build has no camera, so refresh() has no session to
// rebuild.
package app.camera.impl;

public class CameraUseCase {
    /** The use case's default configuration. */
    public static final class Defaults {
    }

    public static final Defaults DEFAULT_CONFIG = new Defaults();

    /** Rebuilds the use case's session config and tells the camera it changed. */
    public void refresh() {
    }
}

// Stand-in for CameraX's SurfaceOutputImpl: holds the completer of its close future. This build has
// no camera.
package surfaceoutput;

public class OutputSurface {
    /** The completer handed in when the close future is created. */
    public Object closeCompleter;
}

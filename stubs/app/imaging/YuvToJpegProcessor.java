// Stand-in for CameraX's YuvToJpegProcessor (its package renamed into the app's by the shipped
// build): only the lock and the close completer the project's code sets are here; this build has
// no camera.
package app.imaging;

public final class YuvToJpegProcessor {
    public final Object lock = new Object();
    public Object closeCompleter;
}

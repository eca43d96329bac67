// Stand-in for a CameraX control update posted on a camera executor (which update is picked by
// kind, on target, completing completer). This build has no camera, so running it changes nothing
// and leaves the completer to its owner.
package app.callbacks3;

public class CameraTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object completer;

    public CameraTask(int kind, Object target, Object completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
    }
}

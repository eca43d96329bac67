// Stand-in for CameraX's WaitForRepeatingRequestStart workaround: holds the completer of the future
// that ends when the repeating request has started. This build has no camera.
package workaround;

public class RepeatingRequestStartWaiter {
    /** The completer handed in when the wait's future is created. */
    public Object completer;
}

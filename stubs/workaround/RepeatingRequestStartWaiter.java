// Stand-in for CameraX's WaitForRepeatingRequestStart workaround: whether the device has the quirk
// that makes captures wait for the repeating request to start, and the completer of the future that
// ends when it has started. This build has no camera.
package workaround;

import cameraimpl.Quirks;

public class RepeatingRequestStartWaiter {
    /** The quirk: a capture sent before the repeating request started gets stuck. */
    public interface StartQuirk {
    }

    public final boolean quirkPresent;
    /** The completer handed in when the wait's future is created. */
    public Object completer;

    public RepeatingRequestStartWaiter(Quirks quirks) {
        this.quirkPresent = quirks.contains(StartQuirk.class);
    }
}

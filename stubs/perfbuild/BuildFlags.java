// Stand-in for Firebase Performance's build flags (a renamed package of the shipped build): this
// build sends its traces to the default log source.
package perfbuild;

public final class BuildFlags {
    public static final boolean USE_DEFAULT_LOG_SOURCE = true;

    private BuildFlags() {
    }
}

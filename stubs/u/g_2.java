// Stand-in for a shipped-build (obfuscated) CameraX merged-lambda runnable (kind, two captured
// values); which step each kind runs is not shown by its callers, so running it does nothing.
package u;

public final class g_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}

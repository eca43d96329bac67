// Stand-in for a shipped-build (obfuscated) merged-lambda value (a captured value and a kind) that a
// view model posts; which step each kind runs is not shown by its callers, so running it does nothing.
package u;

public final class i_2 implements Runnable {
    public final Object value;
    public final int kind;

    public i_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

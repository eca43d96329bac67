// Stand-in for a shipped-build (obfuscated) CameraX helper: a releases the given value when it can be
// closed. Nothing else is driven.
package v;

public final class e_2 {
    private e_2() {
    }

    public static void a(Object value) {
        if (value instanceof AutoCloseable) {
            try {
                ((AutoCloseable) value).close();
            } catch (Exception ignored) {
                // A failed close leaves nothing else to release.
            }
        }
    }
}

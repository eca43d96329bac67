// Stand-in for a shipped-build (obfuscated) CameraX capture-request-options control: d is its
// executor, b takes the completer of an options request and completes it (no device is driven).
package z;

import java.util.concurrent.Executor;

public class c_2 {
    public Executor d = Runnable::run;

    public void b(r3.b_2.a_2 completer) {
        completer.a(null);
    }
}

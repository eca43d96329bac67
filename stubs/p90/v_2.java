// Stand-in for the shipped build's obfuscated name of Crashlytics' session start job for the controller
// (a) and session id (b); it opens no session files in this build.
package p90;

import java.util.concurrent.Callable;

public final class v_2 implements Callable<Void> {
    public final s_2 a;
    public final String b;

    public v_2(s_2 controller, String sessionId) {
        this.a = controller;
        this.b = sessionId;
    }

    @Override
    public Void call() {
        return null;
    }
}

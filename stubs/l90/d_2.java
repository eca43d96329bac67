// Stand-in for the shipped build's obfuscated name of Crashlytics' deferred start-up step: when the
// start-up left work for the background (a), it runs the core's remaining step (z_2) on it.
package l90;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Object> {
    public final boolean a;
    public final p90.a0_2 b;
    public final w90.e_2 c;

    public d_2(boolean finishInBackground, p90.a0_2 core, w90.e_2 settings) {
        this.a = finishInBackground;
        this.b = core;
        this.c = settings;
    }

    @Override
    public Object call() {
        if (a) {
            new p90.z_2(b, c).run();
        }
        return null;
    }
}

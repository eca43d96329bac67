// Stand-in for the shipped build's obfuscated name of Crashlytics' remaining start-up step for the
// core (a) and settings (b); with no reports kept there is nothing left to send.
package p90;

public final class z_2 implements Runnable {
    public final a0_2 a;
    public final w90.e_2 b;

    public z_2(a0_2 core, w90.e_2 settings) {
        this.a = core;
        this.b = settings;
    }

    @Override
    public void run() {
    }
}

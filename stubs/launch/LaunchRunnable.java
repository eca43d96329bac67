// Stand-in for the Facebook SDK's start of in-app purchase auto-logging (a renamed package of the
// shipped build): the SDK's purchase logging is not rebuilt, so running it starts nothing.
package launch;

public final class LaunchRunnable implements Runnable {
    public final String appId;
    public final int kind;

    public LaunchRunnable(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

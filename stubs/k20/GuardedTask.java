// Stand-in for a Facebook SDK task run under its crash guard (the shipped build names it
// GuardedTask): execute is the task's body, which the guarded caller runs; companion is its (empty)
// companion object.
package k20;

public abstract class GuardedTask {
    public static final Companion companion = new Companion();

    public abstract void execute();

    public static final class Companion {
        private Companion() {
        }
    }
}

// Stand-in for the Facebook SDK's flush task (shipped build's renamed package): run hands on to
// Flusher.flush. kind is the shipped build's lambda index and is not read.
package flush;

public final class FlushRunnable implements Runnable {
    public final int kind;

    public FlushRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Flusher.INSTANCE.flush();
    }
}

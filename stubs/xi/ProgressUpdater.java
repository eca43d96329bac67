// Stand-in for a library type the shipped build names xi.ProgressUpdater: something whose shown
// progress is brought up to date when a posted runnable runs (profile.adapter.ClickRunnable 7);
// DEFAULT_STATE is the state it starts in.
package xi;

public interface ProgressUpdater {
    int DEFAULT_STATE = 0;

    void update();
}

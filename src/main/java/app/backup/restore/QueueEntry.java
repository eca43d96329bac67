package app.backup.restore;

/** A step of the restore queue with its share (weight) of the total progress. */
public final class QueueEntry {
    public final int weight;
    public final Step step;

    public QueueEntry(int weight, Step step) {
        this.weight = weight;
        this.step = step;
    }
}

package co.sylavik.shared.data;

/**
 * How many of a ritual's habits were completed on a day, out of how many it had.
 */
public final class HabitCount {
    public final int completed;
    public final int total;

    public HabitCount(int completed, int total) {
        this.completed = completed;
        this.total = total;
    }
}

package habits;

/**
 * Gives notifications access to the habits still to do in a ritual.
 */
public final class HabitRepository {
    public final HabitSelection selection;

    public HabitRepository(HabitSelection selection) {
        this.selection = selection;
    }
}

package co.sylavik.shared.data;

/**
 * A habit that matched a search, with how well it matched: 100 when the query is in its name, 50
 * when only in its subtitle.
 */
public final class HabitSearchResult {
    public final Habit habit;
    public final int score;

    public HabitSearchResult(Habit habit, int score) {
        this.habit = habit;
        this.score = score;
    }

    public Habit getHabit() {
        return habit;
    }

    public int getScore() {
        return score;
    }
}

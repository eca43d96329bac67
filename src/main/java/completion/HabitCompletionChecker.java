/*
 * Holds two untyped dependencies; no method here reads them.
 */
package completion;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class HabitCompletionChecker {
    private final Object habitCompletionRepository;
    private final Object dateProvider;

    /**
     * Both parameters are Object, so swapped arguments still compile; the repository comes first
     * and the date provider second.
     */
    public HabitCompletionChecker(Object habitCompletionRepository, Object dateProvider) {
        this.habitCompletionRepository = habitCompletionRepository;
        this.dateProvider = dateProvider;
    }
}


package completion;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class HabitCompletionNotifier {
    private final Object habitCompletionChecker;
    private final Object dateProvider;

    public HabitCompletionNotifier(Object habitCompletionChecker, Object dateProvider) {
        this.habitCompletionChecker = habitCompletionChecker;
        this.dateProvider = dateProvider;
    }
}


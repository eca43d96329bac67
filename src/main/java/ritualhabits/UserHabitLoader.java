package ritualhabits;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class UserHabitLoader {
    private final Object ritualRepository;
    private final Object userHabitRepository;

    public UserHabitLoader(Object ritualRepository, Object userHabitRepository) {
        this.ritualRepository = ritualRepository;
        this.userHabitRepository = userHabitRepository;
    }
}


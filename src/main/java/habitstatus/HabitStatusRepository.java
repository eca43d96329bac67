/*
 * Holds a HabitStatusProvider beside the UserHabitRepository in final fields and declares no
 * methods, so both references stay fixed once built.
 */
package habitstatus;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class HabitStatusRepository {
    public final habitstatus.HabitStatusProvider statusProvider;
    public final app.repository.UserHabitRepository userHabitRepository;

    public HabitStatusRepository(habitstatus.HabitStatusProvider statusProvider, app.repository.UserHabitRepository userHabitRepository) {
        this.statusProvider = statusProvider;
        this.userHabitRepository = userHabitRepository;
    }
}

package habitstatus;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class HabitStatusProvider {
    public final app.repository.HabitCompletionRepository repository;
    public final app.time.Clock clock;

    public HabitStatusProvider(app.repository.HabitCompletionRepository repository, app.time.Clock clock) {
        this.repository = repository;
        this.clock = clock;
    }
}

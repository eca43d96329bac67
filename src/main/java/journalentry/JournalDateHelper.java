package journalentry;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class JournalDateHelper {
    private final Object dateProvider;
    private final Object dependency;

    public JournalDateHelper(Object dateProvider, Object dependency) {
        this.dateProvider = dateProvider;
        this.dependency = dependency;
    }
}


package journaldata;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class JournalImageRepository {
    private final Object journalImageStorage;

    public JournalImageRepository(Object journalImageStorage) {
        this.journalImageStorage = journalImageStorage;
    }
}


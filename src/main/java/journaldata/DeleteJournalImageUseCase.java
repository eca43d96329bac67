package journaldata;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class DeleteJournalImageUseCase {
    private final Object journalImageStorage;

    public DeleteJournalImageUseCase(Object journalImageStorage) {
        this.journalImageStorage = journalImageStorage;
    }
}


package journaldata;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class SaveJournalEntryUseCase {
    private final Object journalRepository;

    public SaveJournalEntryUseCase(Object journalRepository) {
        this.journalRepository = journalRepository;
    }
}


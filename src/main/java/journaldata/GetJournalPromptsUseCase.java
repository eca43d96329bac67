package journaldata;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class GetJournalPromptsUseCase {
    private final Object journalRepository;

    public GetJournalPromptsUseCase(Object journalRepository) {
        this.journalRepository = journalRepository;
    }
}


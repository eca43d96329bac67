package journaldata;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class CompressJournalImageUseCase {
    private final Object journalImageStorage;
    private final Object featureFlags;

    public CompressJournalImageUseCase(Object journalImageStorage, Object featureFlags) {
        this.journalImageStorage = journalImageStorage;
        this.featureFlags = featureFlags;
    }
}


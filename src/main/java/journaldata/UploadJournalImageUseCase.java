/*
 * Holds the image repository and background executor passed to its constructor in private final
 * fields, each typed as Object and set once.
 */
package journaldata;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class UploadJournalImageUseCase {
    private final Object journalImageRepository;
    private final Object backgroundExecutor;

    public UploadJournalImageUseCase(Object journalImageRepository, Object backgroundExecutor) {
        this.journalImageRepository = journalImageRepository;
        this.backgroundExecutor = backgroundExecutor;
    }
}


/*
 * Holds the prompts use case and schedulers passed to its constructor in private final fields,
 * each typed as Object and set once.
 */
package journallist;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class JournalPromptPresenter {
    private final Object getJournalPromptsUseCase;
    private final Object rxSchedulers;

    public JournalPromptPresenter(Object getJournalPromptsUseCase, Object rxSchedulers) {
        this.getJournalPromptsUseCase = getJournalPromptsUseCase;
        this.rxSchedulers = rxSchedulers;
    }
}


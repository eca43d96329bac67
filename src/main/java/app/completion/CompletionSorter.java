/*
 * Keeps three dependencies, a feed config, a habit completion repository and a clock, in public
 * final fields; the class declares no methods of its own.
 */
package app.completion;

/**
 * Built by app.factories.DomainProviderFactory with the dependencies it keeps.
 */
public class CompletionSorter {
    public final app.core.FeedConfig feedConfig;
    public final app.repository.HabitCompletionRepository habitCompletionRepository;
    public final app.time.Clock clock;

    /**
     * Stores each argument as given, with no null checks.
     */
    public CompletionSorter(app.core.FeedConfig feedConfig, app.repository.HabitCompletionRepository habitCompletionRepository, app.time.Clock clock) {
        this.feedConfig = feedConfig;
        this.habitCompletionRepository = habitCompletionRepository;
        this.clock = clock;
    }
}

/*
 * Holds the stats repository, resource provider, journey repository and session manager passed to
 * its constructor in public final fields, so each is set once and can be read from outside the
 * class.
 */
package journal;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class JournalPresenter {
    public final stats.StatsRepository statsRepository;
    public final appconfig.ResourceProvider resourceProvider;
    public final journey.JourneyRepository journeyRepository;
    public final session.SessionManager sessionManager;

    public JournalPresenter(stats.StatsRepository statsRepository, appconfig.ResourceProvider resourceProvider, journey.JourneyRepository journeyRepository, session.SessionManager sessionManager) {
        this.statsRepository = statsRepository;
        this.resourceProvider = resourceProvider;
        this.journeyRepository = journeyRepository;
        this.sessionManager = sessionManager;
    }
}

package welvodex;

/**
 * Built by app.injection.ActivityComponentImpl (presenter) with the dependencies it keeps.
 */
public class SydeTorPresenter {
    private final Object getHostableChallengesUseCase;
    private final Object solneZoRepository;

    public SydeTorPresenter(Object getHostableChallengesUseCase, Object solneZoRepository) {
        this.getHostableChallengesUseCase = getHostableChallengesUseCase;
        this.solneZoRepository = solneZoRepository;
    }
}


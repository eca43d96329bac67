package video;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class CoachingVideoLoader {
    private final Object coachingRepository;
    private final Object apiClient;

    public CoachingVideoLoader(Object coachingRepository, Object apiClient) {
        this.coachingRepository = coachingRepository;
        this.apiClient = apiClient;
    }
}


package survey;

/**
 * Marks when the survey presenter began loading a step (app.today2.ActionDispatcher 15: begun before
 * a video step's URL is fetched).
 */
public final class SurveyProgressTracker {
    private volatile long begunAt = -1L;

    /** Marks the load as begun now. */
    public void begin() {
        begunAt = System.currentTimeMillis();
    }
}

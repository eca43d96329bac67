package recommendations;

/**
 * A recommendation shown on the Today screen, whose tap it reports to its host
 * (TodayView.notifyRecommendationTapped).
 */
public interface Recommendation {
}

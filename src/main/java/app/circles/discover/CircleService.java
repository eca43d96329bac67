package app.circles.discover;

/**
 * The circles service the circle list presenter is built with (ProviderFactory hands it in the
 * slot of the presenter's config). The presenter reads nothing from it yet.
 */
public final class CircleService {
    public CircleService() {
    }
}

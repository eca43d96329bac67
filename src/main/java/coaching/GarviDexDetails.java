package coaching;

/**
 * A coaching series' details as the series screen shows them (CoachingView.showSeriesDetails) and
 * config.TransformWork reports when the series is opened: its id and name.
 */
public class GarviDexDetails {
    private final String id;
    private final String name;

    public GarviDexDetails(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

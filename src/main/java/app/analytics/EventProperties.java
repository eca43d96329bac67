package app.analytics;

/**
 * Properties attached to a tracked event.
 */
public final class EventProperties {
    private EventProperties() {
    }

    /** One named string property of an event. */
    public static final class StringProperty {
        public final String key;
        public final String value;

        public StringProperty(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}

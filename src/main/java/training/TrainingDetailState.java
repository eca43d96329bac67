package training;

/**
 * State of the training detail screen; its config says where the screen was opened from.
 */
public final class TrainingDetailState {
    /** How the screen was opened. */
    public static final class Config {
        public final String source;

        public Config(String source) {
            this.source = source;
        }
    }

    private final Config config;

    public TrainingDetailState(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }
}

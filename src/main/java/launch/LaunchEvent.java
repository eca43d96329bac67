package launch;

/**
 * Events of the launch screen.
 */
public interface LaunchEvent {
    /** Where the launch goes next, named by the resolving step. */
    final class Target implements LaunchEvent {
        public final String name;

        public Target(String name) {
            this.name = name;
        }
    }
}

package ritual;

/**
 * Handed to the code that turns a launch ritual config into the launch button's look; the
 * mapping itself is done where the config is read.
 */
public final class LaunchRitualMapper {
}

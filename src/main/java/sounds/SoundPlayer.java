package sounds;

/**
 * A type that app.injection.ActivityComponentImpl (soundPlayerProvider) binds; no line of the program calls a member of it yet.
 */
public class SoundPlayer {
}


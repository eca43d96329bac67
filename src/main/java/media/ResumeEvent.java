package media;

/**
 * What a {@link ResumeListener} is told on finishing; the listener reads nothing from it.
 */
public final class ResumeEvent {
}

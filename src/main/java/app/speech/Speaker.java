package app.speech;

/**
 * Something that speaks text aloud for a screen or a service (TextToSpeechSpeaker).
 */
public interface Speaker {
}

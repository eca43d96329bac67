package app.speech;

/**
 * What a speaker tells its owner back; SpeechEvents.DoneCallback is the kind a speaker is started
 * with.
 */
public interface SpeakerCallback {
}

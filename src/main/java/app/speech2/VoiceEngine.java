/*
 * Enumerates the two text-to-speech engine choices, TEXT_TO_SPEECH_HD and TEXT_TO_SPEECH.
 */
package app.speech2;

public enum VoiceEngine {
    TEXT_TO_SPEECH_HD(),
    TEXT_TO_SPEECH()
}

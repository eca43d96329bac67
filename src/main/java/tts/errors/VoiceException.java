package tts.errors;

/**
 * No voice of the text-to-speech engine can speak the requested locale.
 */
public class VoiceException extends Exception {
}

package tts.errors;

/**
 * The text-to-speech engine does not support the requested language.
 */
public class LanguageException extends Exception {
}

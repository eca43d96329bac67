package app.speech;

import java.util.Locale;

import tts.SpeechEvents;
import tts.errors.LanguageException;
import tts.errors.VoiceException;

/**
 * Something that speaks text aloud for a screen or a service (TextToSpeechSpeaker); a
 * speech.SpeechController drives it.
 */
public interface Speaker {
    /** Starts the engine for the locale; doneCallback is told once a voice is set. */
    void initialize(Locale locale, SpeechEvents.DoneCallback doneCallback) throws VoiceException, LanguageException;

    void speak(String text, boolean purgePrevious);

    void stop();
}

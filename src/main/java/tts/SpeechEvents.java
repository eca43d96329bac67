package tts;

import app.speech.SpeakerCallback;

/**
 * What a text-to-speech speaker reports: its log lines and errors, and that its voice is ready.
 */
public final class SpeechEvents {
    private SpeechEvents() {
    }

    /** Receives the speaker's messages and the errors it catches. */
    public interface Logger {
        void info(String message);

        void error(String message, Throwable error);
    }

    /** Told once the engine has started and a voice for the locale is set. */
    public interface DoneCallback extends SpeakerCallback {
        void onReady();
    }
}

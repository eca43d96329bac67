package tts;

import app.speech.SpeakerCallback;

/**
 * What a text-to-speech speaker reports to the one that started it: that its voice is ready.
 */
public final class SpeechEvents {
    private SpeechEvents() {
    }

    /** Told once the engine has started and a voice for the locale is set. */
    public interface DoneCallback extends SpeakerCallback {
        void onReady();
    }
}

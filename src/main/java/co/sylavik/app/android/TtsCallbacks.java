package co.sylavik.app.android;

import co.sylavik.shared.Ln;

import speech.SpeechEngine;

/**
 * Sends speech engine errors and messages to the log under the TrainingService tag.
 */
public final class TtsCallbacks implements SpeechEngine.Callbacks {

    @Override
    public final void reportError(final String message, final Throwable error) {
        Ln.e("TrainingService", error, message);
    }

    @Override
    public final void log(final String message) {
        Ln.d("TrainingService", message);
    }
}

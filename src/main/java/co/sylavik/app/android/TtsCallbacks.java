/*
 * Forwards speech errors and debug messages to the app log under the TrainingService tag.
 */
package co.sylavik.app.android;

import co.sylavik.shared.Ln;

import speech.SpeechController;

public final class TtsCallbacks implements SpeechController.Logger {

    @Override
    public final void logError(final String message, final Throwable error) {
        Ln.e("TrainingService", error, message);
    }

    @Override
    public final void logDebug(final String message) {
        Ln.d("TrainingService", message);
    }
}

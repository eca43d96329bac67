/*
 * Speech logger writing under the FullScreenAlarmActivity tag; errors always hand the given
 * throwable to Ln.e, and debug messages go to Ln.d.
 */
package co.sylavik.app.ui.screen.alarm;

import co.sylavik.shared.Ln;

import speech.SpeechController;

public final class ThrowingErrorLogger implements SpeechController.Logger {
    @Override
    public void logError(String msg, Throwable e) {
        Ln.e("FullScreenAlarmActivity", e, msg);

    }

    @Override
    public void logDebug(String msg) {
        Ln.d("FullScreenAlarmActivity", msg);
    }
}

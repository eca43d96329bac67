/*
 * Speech logger that writes errors and debug messages under the FullScreenAlarmActivity tag,
 * passing the throwable only when one is given and logging the message alone otherwise.
 */
package co.sylavik.app.ui.screen.alarm;

import co.sylavik.shared.Ln;

import speech.SpeechController;

public final class NullableErrorLogger implements SpeechController.Logger {
    @Override
    public void logError(String msg, Throwable e) {
        if (e != null)
            Ln.e("FullScreenAlarmActivity", e, msg);
        else
            Ln.e("FullScreenAlarmActivity", msg);

    }

    @Override
    public void logDebug(String msg) {
        Ln.d("FullScreenAlarmActivity", msg);
    }
}

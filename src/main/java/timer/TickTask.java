package timer;

import app.capture.EventSink;
import app.circles.create.CirclePresenterActions;
import app.journal3.JournalTakePictureHost;
import app.journal3.LoadLastUploadCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One tick of the journal camera's selfie countdown, run on the timer's thread: the ticks left go
 * to the host's state, and at zero the timer stops and the merged main and selfie picture is
 * asked for.
 */
public final class TickTask extends TimerTask {
    public final EventSink countdown;
    public final JournalTakePictureHost host;

    public TickTask(EventSink countdown, JournalTakePictureHost host) {
        this.countdown = countdown;
        this.host = host;
    }

    @Override
    public final void run() {
        long remaining = --countdown.remaining;
        // Writes the ticks left as the overlay text and the countdown counter.
        host.dispatchAction(new LoadLastUploadCallback(remaining));
        if (remaining <= 0) {
            Timer timer = countdown.timer;
            if (timer != null) {
                timer.cancel();
            }
            // CirclePresenterActions' default apply2 branch posts SELECT_MERGED_MAIN_AND_SELFIE_PICTURE.
            host.dispatchAction(new CirclePresenterActions(0));
        }
    }
}

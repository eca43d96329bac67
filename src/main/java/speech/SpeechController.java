package speech;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import app.speech.Speaker;
import tts.SpeechEvents;

/**
 * Speaks texts for a host (the alarm screen or the training service) through its speaker. A text
 * asked for before the speaker's voice is ready waits and is spoken once it is; a timeout drops a
 * text that is still waiting. Nothing is spoken while the host says speech is not ready or it is
 * not in the foreground.
 */
public final class SpeechController implements SpeechEvents.DoneCallback {

    /** Receives the speech errors and messages. */
    public interface Logger {
        void logError(String message, Throwable error);

        void logDebug(String message);
    }

    public final Locale locale;
    public final SpeechHost host;
    public final Speaker speaker;
    public Logger logger;
    public boolean ready;
    public String pendingText;
    public boolean pendingPurge;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SpeechController(Locale locale, SpeechHost host, Speaker speaker) {
        this.locale = locale;
        this.host = host;
        this.speaker = speaker;
    }

    public void initialize() {
        if (speaker == null) {
            return;
        }
        try {
            speaker.initialize(locale, this);
        } catch (Exception e) {
            logError("Speech initialization failed", e);
        }
    }

    @Override
    public void onReady() {
        ready = true;
        String text = pendingText;
        if (text != null) {
            pendingText = null;
            speak(text, pendingPurge);
        }
    }

    public void speak(String text, boolean purgePrevious) {
        if (speaker == null || !host.isSpeechReady() || !host.isForeground()) {
            return;
        }
        if (!ready) {
            pendingText = text;
            pendingPurge = purgePrevious;
            return;
        }
        speaker.speak(text, purgePrevious);
    }

    /** Drops the waiting text if the voice is still not ready after timeoutMillis. */
    public void scheduleTimeout(long timeoutMillis) {
        handler.postDelayed(() -> {
            if (pendingText != null) {
                pendingText = null;
                Logger current = logger;
                if (current != null) {
                    current.logDebug("Speech timed out before the voice was ready");
                }
            }
        }, timeoutMillis);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        pendingText = null;
        if (speaker != null) {
            speaker.stop();
        }
    }

    /** Stops speaking for good; the controller speaks again only after a new initialize. */
    public void shutdown() {
        stop();
        ready = false;
    }

    private void logError(String message, Throwable error) {
        Logger current = logger;
        if (current != null) {
            current.logError(message, error);
        }
    }
}

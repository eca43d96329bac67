package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows when a reminder is set to ring, as one line of text; tapping it tells the listener, which
 * lets the user set the reminder again.
 */
public class SimpleReminderView extends TextView {

    /** Told when the user taps the reminder to set it again. */
    public interface OnReminderSetListener {
        void onReminderSet();
    }

    public SimpleReminderView(Context context) {
        this(context, null);
    }

    public SimpleReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReminderText(String text) {
        setText(text);
    }

    public void setOnReminderSetListener(OnReminderSetListener listener) {
        setOnClickListener(listener == null ? null : view -> listener.onReminderSet());
    }
}

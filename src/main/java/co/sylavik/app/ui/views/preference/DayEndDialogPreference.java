package co.sylavik.app.ui.views.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import co.sylavik.app.R;

/**
 * When the user's day ends: at midnight (mode 0) or at 2 am the next day (mode 2). value is the
 * setting the screen holds; the dialog edits mode, and save hands it on as the new value.
 */
public class DayEndDialogPreference extends DialogPreference {

    public static final int MODE_MIDNIGHT = 0;
    public static final int MODE_NEXT_DAY = 2;

    /** The mode the dialog shows and picks. */
    public int mode;
    /** The day-end setting, as the screen's listener saves it. */
    public int value;

    public DayEndDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.dialog_day_end);
        updateSummary(mode);
    }

    /** Takes the picked mode as the setting and tells the change listener. */
    public void save() {
        value = mode;
        callChangeListener(value);
    }

    public void updateSummary(int mode) {
        setSummary(mode == MODE_MIDNIGHT ? R.string.pref_day_end_midnight : R.string.pref_day_end_next_day);
    }

    /** The screen set value: the dialog opens on it. */
    @Override
    public void k() {
        mode = value;
        updateSummary(mode);
        super.k();
    }
}

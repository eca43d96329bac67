package co.sylavik.app.ui.views.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import co.sylavik.app.R;

/** Restarts the journey after a confirmation dialog; listener hears the restart button. */
public class RestartTrackDialogPreference extends DialogPreference {

    public DialogInterface.OnClickListener listener;

    public RestartTrackDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.dialog_restart_track);
    }
}

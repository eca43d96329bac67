/*
 * Shows an hours-and-minutes picker inside an alert dialog with OK and Cancel buttons, and reports
 * the chosen time to a listener. The constructor inflates the picker layout, installs it as the
 * dialog's view, routes both buttons back to this object's onClick and resolves the accent color.
 * onClick reads hours and minutes from the picker and passes them to the listener together with
 * selectedValue, then dismisses the dialog.
 */
package picker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.pickers.hmspicker.HmsPicker;

import app.onboarding.OnShowDispatcher;

public final class HmsPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public static final int DEFAULT_THEME_RES;
    public final int accentColor;
    public HmsPickerDialog.OnHmsSetListener listener;
    public CharSequence subtitle;
    public CharSequence title;
    public final HmsPicker picker;
    /**
     * Handed back unchanged as the listener's tag argument; it stays -1 unless a caller assigns
     * another value.
     */
    public Object selectedValue = -1;

    static {
        DEFAULT_THEME_RES = 0;
    }

    public HmsPickerDialog(Context context) {
        super(context, DEFAULT_THEME_RES);
        this.picker = (HmsPicker) View.inflate(context, R.layout.hms_picker_dialog, null);
        if (this.title != null) {
            this.picker.setTitle(this.title);
        }

        if (this.subtitle != null) {
            this.picker.setSubtitle(this.subtitle);
        }

        this.setView(this.picker);

        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, so OK and Cancel both
        // arrive at onClick.
        this.setButton(-1, context.getString(R.string.ok), this);
        this.setButton(-2, context.getString(R.string.cancel), this);
        this.accentColor = ContextCompat.getColor(context, R.color.theme_color_accent);
        this.setOnShowListener(new OnShowDispatcher(this, 1));
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only OK with a listener set reports a time; Cancel, or OK with no listener, just
        // dismisses.
        if (which == -1 && this.listener != null) {
            this.listener.onTimeSet(this.picker.getHours(), this.picker.getMinutes(), this.selectedValue);
        }

        this.dismiss();
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.title = title;
        // The title is stored even when picker is not yet assigned, and the null check keeps such
        // an early call from failing.
        if (this.picker != null) {
            this.picker.setTitle(title);
        }

    }

    public interface OnHmsSetListener {
        void onTimeSet(int hours, int minutes, Object tag);
    }
}

// Stand-in for androidx.preference.c_2, the shrunk name of PreferenceDialogFragmentCompat: the
// dialog of a DialogPreference, opened by the preference fragment it names as target with the
// preference's key under "key". J5 is getPreference, d6 onCreateDialogView (the preference's
// dialog layout), N5 onBindDialogView, v6 onDialogClosed (true when the positive button closed it).
package androidx.preference;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;

public abstract class c_2 extends DialogFragment implements DialogInterface.OnClickListener {
    private Preference preference;
    private int whichButtonClicked = DialogInterface.BUTTON_NEGATIVE;

    /** getPreference: the target fragment's preference under the "key" argument. */
    public Preference J5() {
        if (preference == null) {
            String key = requireArguments().getString("key");
            Fragment target = getTargetFragment();
            if (target instanceof PreferenceFragmentCompat) {
                preference = ((PreferenceFragmentCompat) target).D0(key);
            }
        }
        return preference;
    }

    /** onCreateDialogView: the preference's dialog layout, or null when it has none. */
    public View d6(n_2 context) {
        Preference pref = J5();
        int layout = pref instanceof DialogPreference ? ((DialogPreference) pref).getDialogLayoutResource() : 0;
        if (layout == 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(layout, null);
    }

    /** onBindDialogView: shows the dialog message in the layout's android:id/message, if any. */
    public void N5(View view) {
        View messageView = view.findViewById(android.R.id.message);
        Preference pref = J5();
        if (messageView instanceof TextView && pref instanceof DialogPreference) {
            CharSequence message = ((DialogPreference) pref).getDialogMessage();
            ((TextView) messageView).setText(message);
            messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** onDialogClosed */
    public abstract void v6(boolean positiveResult);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        n_2 activity = getActivity();
        Preference pref = J5();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (pref instanceof DialogPreference) {
            DialogPreference dialogPreference = (DialogPreference) pref;
            builder.setTitle(dialogPreference.getDialogTitle());
            if (dialogPreference.getPositiveButtonText() != null) {
                builder.setPositiveButton(dialogPreference.getPositiveButtonText(), this);
            }
            if (dialogPreference.getNegativeButtonText() != null) {
                builder.setNegativeButton(dialogPreference.getNegativeButtonText(), this);
            }
        } else if (pref != null) {
            builder.setTitle(pref.getTitle());
        }
        View content = d6(activity);
        if (content != null) {
            N5(content);
            builder.setView(content);
        }
        whichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        whichButtonClicked = which;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        v6(whichButtonClicked == DialogInterface.BUTTON_POSITIVE);
    }
}

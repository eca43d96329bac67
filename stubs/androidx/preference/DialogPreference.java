// Stand-in for androidx.preference.DialogPreference: a setting edited in a dialog. A click asks the
// fragment showing it (its PreferenceManager's dialog host) to open that dialog, a
// PreferenceDialogFragmentCompat (c_2) made from the dialog layout, title and button texts.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public abstract class DialogPreference extends Preference {
    private CharSequence dialogTitle;
    private CharSequence dialogMessage;
    private CharSequence positiveButtonText;
    private CharSequence negativeButtonText;
    private int dialogLayoutResource;

    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            dialogTitle = text(attrs, "dialogTitle");
            dialogMessage = text(attrs, "dialogMessage");
            positiveButtonText = text(attrs, "positiveButtonText");
            negativeButtonText = text(attrs, "negativeButtonText");
            // Only an android:dialogLayout written on the element is read, with no style or theme,
            // unlike the library's styled attributes, which also take the app namespace.
            dialogLayoutResource = attrs.getAttributeResourceValue(ANDROID_NS, "dialogLayout", 0);
        }
    }

    public CharSequence getDialogTitle() {
        return dialogTitle != null ? dialogTitle : getTitle();
    }

    public void setDialogTitle(CharSequence dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public CharSequence getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(CharSequence dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public CharSequence getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(CharSequence text) {
        positiveButtonText = text;
    }

    public CharSequence getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(CharSequence text) {
        negativeButtonText = text;
    }

    public int getDialogLayoutResource() {
        return dialogLayoutResource;
    }

    public void setDialogLayoutResource(int dialogLayoutResId) {
        dialogLayoutResource = dialogLayoutResId;
    }

    @Override
    protected void onClick() {
        f_2 manager = getPreferenceManager();
        if (manager != null && manager.dialogHost != null) {
            manager.dialogHost.E4(this);
        }
    }
}

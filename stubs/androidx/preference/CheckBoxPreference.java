// Stand-in for androidx.preference.CheckBoxPreference: an on/off setting stored as a boolean, shown
// with a CheckBox in its row; a click offers the flipped value to the change listener and keeps it
// when the listener agrees. C(checked) is setChecked.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;

public class CheckBoxPreference extends Preference {
    private boolean checked;
    private boolean checkedSet;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    /** setChecked: stores the value and rebinds the row when it changed. */
    public void C(boolean checked) {
        boolean changed = this.checked != checked;
        if (changed || !checkedSet) {
            this.checked = checked;
            checkedSet = true;
            persistBoolean(checked);
            if (changed) {
                k();
            }
        }
    }

    public void setChecked(boolean checked) {
        C(checked);
    }

    @Override
    protected void onClick() {
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            C(newValue);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        C(getPersistedBoolean(defaultValue instanceof Boolean ? (Boolean) defaultValue : checked));
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ViewGroup frame = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        if (frame == null) {
            return;
        }
        CheckBox box = (CheckBox) frame.findViewById(android.R.id.checkbox);
        if (box == null) {
            box = new CheckBox(getContext());
            box.setId(android.R.id.checkbox);
            box.setClickable(false);
            box.setFocusable(false);
            frame.addView(box);
        }
        box.setChecked(checked);
        box.setEnabled(isEnabled());
    }
}

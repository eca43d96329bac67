package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

/**
 * A toggle button that is drawn greyed out while it is unchecked, and that tells its own listener
 * type of every change of its checked state.
 */
public class GreyableToggleButton extends ToggleButton {

    /** Alpha of an unchecked button. */
    public static final float GREYED_ALPHA = 0.4f;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(GreyableToggleButton view, boolean isChecked);
    }

    public GreyableToggleButton(Context context) {
        this(context, null);
    }

    public GreyableToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateGrey();
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        if (listener == null) {
            super.setOnCheckedChangeListener(null);
            return;
        }
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(GreyableToggleButton.this, isChecked);
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        updateGrey();
    }

    private void updateGrey() {
        setAlpha(isChecked() ? 1f : GREYED_ALPHA);
    }
}

package co.sylavik.app.ui.views;

import android.content.Context;
import android.widget.Button;

/**
 * The button of the main screen's new-language dialog: a plain button that also keeps the colour
 * of its progress indicator (nothing in the tree shows the indicator yet).
 */
public class ProgressColorButton extends Button {
    public int progressColor;

    public ProgressColorButton(Context context) {
        super(context);
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
    }
}

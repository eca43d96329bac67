package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** The app's card: a CardView that can be inflated from its layouts. */
public class CompatCardView extends CardView {

    public CompatCardView(Context context) {
        super(context);
    }

    public CompatCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

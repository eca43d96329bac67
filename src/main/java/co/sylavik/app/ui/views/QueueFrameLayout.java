package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The stack of training cards: each added card lies over the ones before it. */
public class QueueFrameLayout extends FrameLayout {

    public QueueFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package co.sylavik.app.ui.views.avatars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A horizontal row of avatars that its layout scales (the daily pledge confirmation's rows). */
public class ScalableHorizontalAvatarsView extends LinearLayout {

    public ScalableHorizontalAvatarsView(Context context) {
        this(context, null);
    }

    public ScalableHorizontalAvatarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}

package co.sylavik.app.ui.views.avatars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds a members' avatar row and the button over it. */
public class AvatarContainerLayout extends FrameLayout {

    public AvatarContainerLayout(Context context) {
        super(context);
    }

    public AvatarContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

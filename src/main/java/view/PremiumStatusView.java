package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that the activity component fills (app.injection.ActivityComponentImpl.injectView) with the fields below.
 */
public class PremiumStatusView extends FrameLayout {
    public presenter.PremiumStatusPresenter presenter;
    public Object premiumManager;

    public PremiumStatusView(Context context) {
        super(context);
    }

    public PremiumStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

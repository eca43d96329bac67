package co.sylavik.app.ui.screen.coaching.audio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.coaching.HeaderViewModel;

/**
 * The coaching screen's header (activity_coaching.xml); the screen's binding hands it the header
 * model of the current coaching state, which it keeps.
 */
public class CoachingHeaderView extends FrameLayout {
    public HeaderViewModel viewModel;

    public CoachingHeaderView(Context context) {
        super(context);
    }

    public CoachingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(HeaderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

/*
 * Exposes the four views of the track completion screen as final fields, each set once by the
 * subclass constructor. The screen has no variables, and the 0 passed to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.ui.views.TintableImageView;

/**
 * Data-binding base of layout fragment_skill_track_complete: the views it binds. RitualEndBinding fills them.
 */
public abstract class RitualEndBindingBase extends ViewDataBinding {

    /**
     * This is a second end text view beside endTextTextView, and both are plain TextViews.
     */
    public final TextView endTextBisTextView;
    public final TextView endTextTextView;
    public final Button showNextJourneyButton;
    /**
     * This is a TintableImageView from the app's views package, not a plain ImageView.
     */
    public final TintableImageView trackBackgroundImageView;

    protected RitualEndBindingBase(Object bindingComponent, View root, TextView endTextBisTextView, TextView endTextTextView, Button showNextJourneyButton, TintableImageView trackBackgroundImageView) {
        super(bindingComponent, root, 0);
        this.endTextBisTextView = endTextBisTextView;
        this.endTextTextView = endTextTextView;
        this.showNextJourneyButton = showNextJourneyButton;
        this.trackBackgroundImageView = trackBackgroundImageView;
    }
}

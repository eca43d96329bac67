package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.ui.views.FloatingActionButton;

/**
 * Data-binding base of layout layout_play_habit_daily_coaching: the views it binds. CoachingCardBinding fills them.
 */
public abstract class CoachingCardBindingBase extends ViewDataBinding {

    public final CardView layout;
    public final ConstraintLayout mainLayout;
    public final ImageView scrollUpImageView;
    public final FloatingActionButton startDailyCoaching;
    public final TextView subtitle;
    public final TextView title;

    protected CoachingCardBindingBase(Object bindingComponent, View root, CardView layout, ConstraintLayout mainLayout, ImageView scrollUpImageView, FloatingActionButton startDailyCoaching, TextView subtitle, TextView title) {
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.mainLayout = mainLayout;
        this.scrollUpImageView = scrollUpImageView;
        this.startDailyCoaching = startDailyCoaching;
        this.subtitle = subtitle;
        this.title = title;
    }
}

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
 * The same views also carry the names PlayHabitAdapter reads: descriptionView is the title text,
 * deeplinkView the subtitle, scrollUpView the scroll-up image, fab the start button, backgroundView
 * the main layout and secondaryButton the card itself.
 */
public abstract class CoachingCardBindingBase extends ViewDataBinding {

    public final CardView layout;
    public final ConstraintLayout mainLayout;
    public final ImageView scrollUpImageView;
    public final FloatingActionButton startDailyCoaching;
    public final TextView subtitle;
    public final TextView title;

    public final TextView descriptionView;
    public final TextView deeplinkView;
    public final View scrollUpView;
    public final FloatingActionButton fab;
    public final View backgroundView;
    public final View secondaryButton;

    protected CoachingCardBindingBase(Object bindingComponent, View root, CardView layout, ConstraintLayout mainLayout, ImageView scrollUpImageView, FloatingActionButton startDailyCoaching, TextView subtitle, TextView title) {
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.mainLayout = mainLayout;
        this.scrollUpImageView = scrollUpImageView;
        this.startDailyCoaching = startDailyCoaching;
        this.subtitle = subtitle;
        this.title = title;
        this.descriptionView = title;
        this.deeplinkView = subtitle;
        this.scrollUpView = scrollUpImageView;
        this.fab = startDailyCoaching;
        this.backgroundView = mainLayout;
        this.secondaryButton = layout;
    }
}

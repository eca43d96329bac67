package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.GoalProgressCardView;
import co.sylavik.app.ui.views.QuitRitualView;
import co.sylavik.app.ui.views.ScaleFloatingActionButton;
import co.sylavik.app.ui.views.StreakView;

/**
 * Binding of layout activity_fullscreen_alarm, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * views FullScreenAlarmActivity binds (the ritual's image and its colour overlay, the title, the first
 * habit's cue and streak, the start button, the bottom bar with its call to action, quit and progress
 * buttons, and the muted alarm's choices).
 */
public class ActivityFullscreenAlarmBinding extends ViewDataBinding {
    public final ImageView ivRitualImage;
    public final View imageOverlay;
    public final TextView tvHabitTitle;
    public final TextView tvCue;
    public final StreakView tvGoalProgress;
    public final ScaleFloatingActionButton btnMain;
    public final LinearLayout bottomBar;
    public final TextView tvCallToAction;
    public final Button quitButton;
    public final Button progressButton;
    public final QuitRitualView btSwitch;
    public final GoalProgressCardView progressCardView;

    public ActivityFullscreenAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.ivRitualImage = root.findViewById(R.id.ivRitualImage);
        this.imageOverlay = root.findViewById(R.id.imageOverlay);
        this.tvHabitTitle = root.findViewById(R.id.tvHabitTitle);
        this.tvCue = root.findViewById(R.id.tvCue);
        this.tvGoalProgress = root.findViewById(R.id.tvGoalProgress);
        this.btnMain = root.findViewById(R.id.btnMain);
        this.bottomBar = root.findViewById(R.id.bottomBar);
        this.tvCallToAction = root.findViewById(R.id.tvCallToAction);
        this.quitButton = root.findViewById(R.id.quitButton);
        this.progressButton = root.findViewById(R.id.progressButton);
        this.btSwitch = root.findViewById(R.id.btSwitch);
        this.progressCardView = root.findViewById(R.id.progressCardView);
    }
}

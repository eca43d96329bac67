package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout fragment_scene_streak: the streak count over its background, the
 * record badge with its label, and the title and subtitle. FragmentSceneStreakBinding fills them.
 */
public abstract class StreakSceneBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView streakProgress;
    public final ImageView streakProgressBackground;
    public final ImageView recordBadge;
    public final TextView recordLabel;

    protected StreakSceneBinding(Object bindingComponent, View root, TextView title, TextView subtitle,
            TextView streakProgress, ImageView streakProgressBackground, ImageView recordBadge,
            TextView recordLabel) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.streakProgress = streakProgress;
        this.streakProgressBackground = streakProgressBackground;
        this.recordBadge = recordBadge;
        this.recordLabel = recordLabel;
    }
}

package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout fragment_scene_congrats: the scene's title and subtitle.
 * FragmentSceneCongratsBinding fills them.
 */
public abstract class CongratsSceneBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;

    protected CongratsSceneBinding(Object bindingComponent, View root, TextView title, TextView subtitle) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.subtitle = subtitle;
    }
}

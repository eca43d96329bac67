package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout layout_editorial_section_title: the views it binds. TitleIntroBinding fills them.
 */
public abstract class SimpleCardBinding extends ViewDataBinding {

    public final TextView introduction;
    public final TextView title;

    protected SimpleCardBinding(Object bindingComponent, View root, TextView introduction, TextView title) {
        super(bindingComponent, root, 0);
        this.introduction = introduction;
        this.title = title;
    }
}

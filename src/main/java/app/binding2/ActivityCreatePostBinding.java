package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of layout activity_create_post (CreatePostActivity): its toolbar over the post editor's container. */
public class ActivityCreatePostBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ActivityCreatePostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        setRootTag(root);
    }
}

/*
 * Declares the views of the profile and settings screen, which a subclass finds and passes to the
 * protected constructor to be stored unchanged; the base looks nothing up and observes no data.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout activity_profile_and_settings: the views it binds. JoinSphereBinding fills them.
 */
public abstract class JoinSphereBindingBase extends ViewDataBinding {

    public final FrameLayout container;
    public final ConstraintLayout headerLayout;
    public final ImageView headerBackgroundImage;
    public final MaterialButton joinSphereButton;
    /**
     * Not a view but the binding of an included toolbar layout; the toolbar's own views are
     * reached through its fields.
     */
    public final ToolbarActionbarBinding toolbar;

    protected JoinSphereBindingBase(Object bindingComponent, View root, FrameLayout container, ConstraintLayout headerLayout, ImageView headerBackgroundImage, MaterialButton joinSphereButton, ToolbarActionbarBinding toolbar) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.headerLayout = headerLayout;
        this.headerBackgroundImage = headerBackgroundImage;
        this.joinSphereButton = joinSphereButton;
        this.toolbar = toolbar;
    }
}

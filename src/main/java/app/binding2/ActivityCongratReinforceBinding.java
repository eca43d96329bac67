/*
 * Finds the congratulation screen's views once, in the constructor, and keeps them in final
 * fields. The root itself is the background frame, and the footer's two views are looked up inside
 * the footer's own layout through a nested holder.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_congrat_reinforce, as co.sylavik.app.DataBinderMapperImpl builds it:
 * the background and its images, the scenes' container, the tap-anywhere hint, and the bottom bar
 * with the footer.
 */
public class ActivityCongratReinforceBinding extends ViewDataBinding {
    public final FrameLayout background;
    public final ImageView backgroundImage;
    public final ImageView blurredImage;
    public final View overlay;
    public final FrameLayout container;
    public final TextView tapAnywhereText;
    public final LinearLayout bottomBar;
    public final Footer footer;

    public ActivityCongratReinforceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a FrameLayout; any other root type fails here with
        // ClassCastException.
        this.background = (FrameLayout) root;
        this.backgroundImage = root.findViewById(R.id.backgroundImage);
        this.blurredImage = root.findViewById(R.id.blurredImage);
        this.overlay = root.findViewById(R.id.overlay);
        this.container = root.findViewById(R.id.container);
        this.tapAnywhereText = root.findViewById(R.id.tapAnywhereText);
        this.bottomBar = root.findViewById(R.id.bottomBar);
        // findViewById is generic, so the footer view is cast to LinearLayout at runtime and a
        // view of another type fails here.
        this.footer = new Footer(root.findViewById(R.id.footer));
        // Tagging the root with this binding is what lets DataBindingUtil.getBinding find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
    }

    /** The bottom bar's footer: a label and the call to action. */
    public static final class Footer {
        public final LinearLayout root;
        public final TextView footerLabel;
        public final Button footerCta;

        public Footer(LinearLayout root) {
            this.root = root;
            // Searching from the footer's root keeps the lookup inside that subtree, so views with
            // the same ids elsewhere are not picked up.
            this.footerLabel = root.findViewById(R.id.footerLabel);
            this.footerCta = root.findViewById(R.id.footerCta);
        }
    }
}

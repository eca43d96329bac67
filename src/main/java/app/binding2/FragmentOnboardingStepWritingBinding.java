/*
 * Holds the writing step's views as final fields that a subclass's constructor hands in, rather
 * than looking them up here, so the subclass decides how each view is found in the inflated tree.
 * The class is abstract; inflate returns whichever concrete binding the app's mapper registers for
 * this layout, and callers then work only with these fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import co.sylavik.app.R;

/**
 * Data-binding base of layout fragment_onboarding_step_writing: the views it binds. TitleEditBinding fills them.
 */
public abstract class FragmentOnboardingStepWritingBinding extends ViewDataBinding {

    public final ImageView backgroundImageView;
    public final View backgroundLayerView;
    public final MaterialButton ctaButton;
    public final EditText editText;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final FrameLayout statusBarGuide;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final MaterialCardView toolbar;

    /**
     * Each argument is stored as given; a null argument becomes a null field, so a subclass must
     * pass every view the layout holds.
     */
    protected FragmentOnboardingStepWritingBinding(Object bindingComponent, View root, ImageView backgroundImageView, View backgroundLayerView, MaterialButton ctaButton, EditText editText, ImageView imageView, ConstraintLayout rootLayout, ScrollView scrollView, FrameLayout statusBarGuide, TextView subtitleTextView, TextView titleTextView, MaterialCardView toolbar) {
        // The 0 means no observable fields are watched, so the views change only through explicit
        // calls.
        super(bindingComponent, root, 0);
        this.backgroundImageView = backgroundImageView;
        this.backgroundLayerView = backgroundLayerView;
        this.ctaButton = ctaButton;
        this.editText = editText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.statusBarGuide = statusBarGuide;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    /** Inflates fragment_onboarding_step_writing and binds it through the app's binding mapper. */
    public static FragmentOnboardingStepWritingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // params for the tree's root view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_step_writing, root, attachToRoot);
    }
}

/*
 * Builds the share-quote scene's binding in one pass. VIEWS_WITH_IDS maps each view id to a slot,
 * mapBindings fills an eight-slot array from the inflated tree, and the private constructor casts
 * each slot into its field. The slot numbers in the static block and the indexes read in the
 * constructor must agree; if a slot holds a view of another type, its cast throws
 * ClassCastException.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.PulseView;

/**
 * Binds fragment_scene_share_quote: slot 0 is the root, 1 the picture, 2 the lottie animation over
 * it, 3 the subtitle, 4 the share button, 5 its icon, 6 its text, 7 the
 * pulse behind the button.
 */
public final class FragmentSceneShareQuoteBinding extends ViewDataBinding {

    /**
     * Shared by all instances, filled once when the class loads.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.pictureView, 1);
        VIEWS_WITH_IDS.put(R.id.lottieView, 2);
        VIEWS_WITH_IDS.put(R.id.subtitleText, 3);
        VIEWS_WITH_IDS.put(R.id.shareButton, 4);
        VIEWS_WITH_IDS.put(R.id.shareIcon, 5);
        VIEWS_WITH_IDS.put(R.id.shareText, 6);
        VIEWS_WITH_IDS.put(R.id.pulseView, 7);
    }

    public final ImageView pictureView;
    public final LottieAnimationView lottieView;
    public final TextView subtitleText;
    public final LinearLayout shareButton;
    public final ImageView shareIcon;
    public final TextView shareText;
    public final PulseView pulseView;

    public FragmentSceneShareQuoteBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot, 7; a new view needs a new slot and a higher count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private FragmentSceneShareQuoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so the binding never rebinds by itself.
        super(bindingComponent, root, 0);
        // A slot stays null when its id is absent from the layout, and the cast passes the null
        // through.
        this.pictureView = (ImageView) bindings[1];
        this.lottieView = (LottieAnimationView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.shareButton = (LinearLayout) bindings[4];
        this.shareIcon = (ImageView) bindings[5];
        this.shareText = (TextView) bindings[6];
        this.pulseView = (PulseView) bindings[7];
        // The root's plain tag is cleared, then the root is tagged with this binding under
        // R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

/*
 * Fills the completed-challenge screen's fields from one pass of ViewDataBinding.mapBindings over
 * the root, which places each view whose id is listed in VIEWS_WITH_IDS at that id's slot. The
 * root is kept directly rather than read from the array. The binding then registers itself on the
 * root's data-binding tag. Nothing here sets a view's content.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binds fragment_challenge_completed: slot 0 is the root, 1 the challenge image, 2 its title, 3 the
 * goal value, 4 the goal description, 5 the well-done text, 6 the created-with text, 7 the close
 * button, 8 the overlay over the image.
 */
public final class FragmentChallengeCompletedBinding extends ViewDataBinding {

    /**
     * Slot numbers 1 to 8 must match the casts in the private constructor; a view put at the wrong
     * slot fails its cast there.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.challengeImage, 1);
        VIEWS_WITH_IDS.put(R.id.titleText, 2);
        VIEWS_WITH_IDS.put(R.id.goalValueText, 3);
        VIEWS_WITH_IDS.put(R.id.goalDescriptionText, 4);
        VIEWS_WITH_IDS.put(R.id.wellDoneText, 5);
        VIEWS_WITH_IDS.put(R.id.createdWithText, 6);
        VIEWS_WITH_IDS.put(R.id.closeButton, 7);
        VIEWS_WITH_IDS.put(R.id.imageOverlay, 8);
    }

    /** The root view, under the name ChallengeCompletedFragment reads. */
    public final View mRoot;
    public final ImageView challengeImage;
    public final TextView titleText;
    public final TextView goalValueText;
    public final TextView goalDescriptionText;
    public final TextView wellDoneText;
    public final TextView createdWithText;
    public final ImageButton closeButton;
    public final View imageOverlay;

    public FragmentChallengeCompletedBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 9 is the top slot, 8, plus one; slot 0 goes unread.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private FragmentChallengeCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRoot = root;
        this.challengeImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.goalValueText = (TextView) bindings[3];
        this.goalDescriptionText = (TextView) bindings[4];
        this.wellDoneText = (TextView) bindings[5];
        this.createdWithText = (TextView) bindings[6];
        this.closeButton = (ImageButton) bindings[7];
        this.imageOverlay = (View) bindings[8];
        // Clears the root's plain tag, then stores this binding under the data-binding tag id.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

/*
 * Keeps the picture step's eight views, each found by id in the root given to the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of layout fragment_login_picture, with the views LoginPictureFragment reaches. */
public class FragmentLoginPictureBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView profilePicture;
    /**
     * Typed as a plain View, so only View methods such as click listeners and visibility are
     * available on it.
     */
    public final View addPicture;
    public final ImageView dismissPicture;
    public final TextView statusText;
    public final Button nextStep;
    public final Button skipButton;
    public final TextView termsText;

    public FragmentLoginPictureBinding(Object bindingComponent, View root) {
        // Unlike the login binding, this constructor does not call setRootTag, so this binding is
        // not stored on the root.
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.titleText);
        this.profilePicture = root.findViewById(R.id.profilePicture);
        this.addPicture = root.findViewById(R.id.addPicture);
        this.dismissPicture = root.findViewById(R.id.dismissPicture);
        this.statusText = root.findViewById(R.id.statusText);
        this.nextStep = root.findViewById(R.id.nextStep);
        this.skipButton = root.findViewById(R.id.skipButton);
        this.termsText = root.findViewById(R.id.termsText);
    }
}

/*
 * Holds direct references to the five views of the small account row, each looked up once by id
 * from the inflated root. It declares no variables and runs no bindings of its own, so the code
 * that uses it sets the photo, texts and visibility through these public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout layout_profile_account_small, as co.sylavik.app.DataBinderMapperImpl builds it:
 * the profile screen's account row that profile.adapter.ProfileAdapter fills.
 */
public class LayoutProfileAccountSmallBinding extends ViewDataBinding {
    public final ImageView userPhoto;
    public final View userAnonymous;
    public final TextView title;
    public final TextView subtitle;
    public final View upgradeButton;

    /**
     * Each lookup returns null when the inflated layout has no view with that id, so a field is
     * only as present as the layout it came from.
     */
    public LayoutProfileAccountSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.userPhoto = root.findViewById(R.id.userPhoto);
        this.userAnonymous = root.findViewById(R.id.userAnonymous);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.upgradeButton = root.findViewById(R.id.upgradeButton);
    }
}

/*
 * Abstract base that keeps the edit-profile views, each passed in by a subclass constructor;
 * inflate builds a ProfileEditBindingImpl from fragment_edit_profile. Three views are kept under
 * two field names that refer to the same object, so code using either set of names works on the
 * same views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.makeramen.roundedimageview.RoundedImageView;

import co.sylavik.app.R;

/**
 * Data-binding base of layout fragment_edit_profile: the views it binds. ProfileEditBindingImpl fills them.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {

    public final EditText bioEditText;
    public final EditText nameEditText;
    public final SwitchMaterial privateProfileSwitch;
    public final MaterialButton profilePictureButton;
    public final RoundedImageView profilePictureImage;
    /** The picture button, picture and visibility switch under the names the edit screen uses. */
    public final MaterialButton editPictureButton;
    public final RoundedImageView profileImage;
    public final SwitchMaterial publicSwitch;
    /** The screen that handles this layout's events. */
    protected Object fragment;

    /**
     * The base neither looks these views up nor checks them for null; whatever the subclass passes
     * is stored as is.
     */
    protected FragmentEditProfileBinding(Object bindingComponent, View root, EditText bioEditText, EditText nameEditText, SwitchMaterial privateProfileSwitch, MaterialButton profilePictureButton, RoundedImageView profilePictureImage) {
        super(bindingComponent, root, 0);
        this.bioEditText = bioEditText;
        this.nameEditText = nameEditText;
        this.privateProfileSwitch = privateProfileSwitch;
        this.profilePictureButton = profilePictureButton;
        this.profilePictureImage = profilePictureImage;
        // The second names take the same arguments, so each pair of fields is always one view.
        this.editPictureButton = profilePictureButton;
        this.profileImage = profilePictureImage;
        this.publicSwitch = privateProfileSwitch;
    }

    /**
     * Stores the reference only; it requests no rebind.
     */
    public void setFragment(Object fragment) {
        this.fragment = fragment;
    }

    public static FragmentEditProfileBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and without attaching, so the caller must add
        // getRoot to its container; the object returned is the ProfileEditBindingImpl subclass.
        return new ProfileEditBindingImpl(null, inflater.inflate(R.layout.fragment_edit_profile, null, false));
    }
}

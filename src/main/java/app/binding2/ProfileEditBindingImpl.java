/*
 * Binds the profile edit form, which holds a picture image and button, name and bio fields, and a
 * private-profile switch inside a NestedScrollView. It takes no variables. Construction maps ten
 * slots, gives five typed views to the superclass and calls invalidateAll. The one executeBindings
 * pass that this schedules clears the single dirty bit and leaves the views unchanged.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileEditBindingImpl extends FragmentEditProfileBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 9; the constructor reads the picture, button, fields and switch
        // from slots 1, 2, 4, 6 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profilePictureImage, 1);
        sViewsWithIds.put(R.id.profilePictureButton, 2);
        sViewsWithIds.put(R.id.nameLabel, 3);
        sViewsWithIds.put(R.id.nameEditText, 4);
        sViewsWithIds.put(R.id.bioLabel, 5);
        sViewsWithIds.put(R.id.bioEditText, 6);
        sViewsWithIds.put(R.id.privateProfileLabel, 7);
        sViewsWithIds.put(R.id.privateProfileDescription, 8);
        sViewsWithIds.put(R.id.privateProfileSwitch, 9);
    }


    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root in slot 0 plus the nine ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }
    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (SwitchMaterial) bindings[9]
            , (MaterialButton) bindings[2]
            , (RoundedImageView) bindings[1]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root carries this binding as a tag so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                // There are no expressions, so a pass is just clearing the flags.
                mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 makes hasPendingBindings true until the scheduled pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

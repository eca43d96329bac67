/*
 * Binds a confirmation layout of avatar containers and text views that has no data variables. The
 * constructor maps the inflated tree once, hands the typed views to its superclass and calls
 * invalidateAll. That schedules one executeBindings pass, which only clears the single dirty bit,
 * so this binding never changes the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiTextView;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.avatars.ScalableHorizontalAvatarsView;

public final class AvatarConfirmationBindingImpl extends AvatarConfirmationBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and
     * slots 1 to 7 match these entries, which is why the constructor reads bindings[1] to
     * bindings[6] by these numbers.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.sylavik.app.R.id.confirmationText, 1);
        sViewsWithIds.put(co.sylavik.app.R.id.middleContainer, 2);
        sViewsWithIds.put(co.sylavik.app.R.id.bigAvatarContainer, 3);
        sViewsWithIds.put(co.sylavik.app.R.id.topText, 4);
        sViewsWithIds.put(co.sylavik.app.R.id.smallAvatarContainer, 5);
        sViewsWithIds.put(co.sylavik.app.R.id.bottomText, 6);
        sViewsWithIds.put(co.sylavik.app.R.id.centerHorizontalGuideline, 7);
    }


    public AvatarConfirmationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }
    private AvatarConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ScalableHorizontalAvatarsView) bindings[3]
            , (EmojiTextView) bindings[6]
            , (EmojiTextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ScalableHorizontalAvatarsView) bindings[5]
            , (EmojiTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                // There are no expressions, so a pass just clears the flags, and
                // hasPendingBindings reports false until the next invalidateAll.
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
                // Bit 0x1 keeps hasPendingBindings true until the scheduled pass runs.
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

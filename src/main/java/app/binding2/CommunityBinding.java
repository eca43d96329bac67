/*
 * Binds the community screen layout to CommunityBase. VIEW_IDS gives eight view ids their slots,
 * and the constructor casts the mapped views in the order the base constructor expects. The
 * challenge-image and toolbar includes are turned into their own bindings when present. The
 * binding has no variables and no observed fields. It keeps only dirtyFlags, which s() sets to 1,
 * o() tests and j() resets, all under the binding's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;

public final class CommunityBinding extends CommunityBase {

    /**
     * Slot numbers for mapBindings, starting at 1 because slot 0 is the root. The two includes
     * take slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Holds -1 from construction until the constructor's call to s() replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.challengeImageInc, 1);
        VIEW_IDS.put(R.id.toolbarInc, 2);
        VIEW_IDS.put(R.id.leftGuideline, 3);
        VIEW_IDS.put(R.id.rightGuideline, 4);
        VIEW_IDS.put(R.id.community, 5);
        VIEW_IDS.put(R.id.title, 6);
        VIEW_IDS.put(R.id.content, 7);
        VIEW_IDS.put(R.id.setupUserAccount, 8);
    }

    public CommunityBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots cover the root plus indexes 1 to 8. An id added to VIEW_IDS needs the next
        // index, and this count must rise to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private CommunityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine slots: 0 is the root, 1 and 2 are the includes, and 3 to 8 are the ids above. The
        // count must grow with VIEW_IDS.
        // Included layouts are bound only when present; otherwise null reaches the base.
        super(bindingComponent, root, ((bindings[1] != null) ? LayoutChallengeImageBinding.bind((View) bindings[1]) : null), (ImageView) bindings[5], (TextView) bindings[7], (MaterialButton) bindings[8], (TextView) bindings[6], ((bindings[2] != null) ? LayoutToolbarBinding.bind((View) bindings[2]) : null));
        ImageView community = (ImageView) bindings[5];
        TextView content = (TextView) bindings[7];
        Guideline leftGuideline = (Guideline) bindings[3];
        Guideline rightGuideline = (Guideline) bindings[4];
        MaterialButton setupUserAccount = (MaterialButton) bindings[8];
        TextView title = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        // Marks one pending bit so the next check through o() returns true.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.I();
    }

    @Override
    public final boolean o() {
        // Returns true for any non-zero state and false only after j() has cleared it.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        // Nothing here is bound from data, so clearing the bits is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and reports success for any id.
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // Always false, because this layout observes no fields.
        return false;
    }
}

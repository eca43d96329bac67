/*
 * Binds the challenge-phase layout to ChallengePhaseBase. A static table gives each view id a slot
 * in the array that mapBindings fills. The private constructor casts those slots and passes them
 * to the base constructor, wrapping the two included layouts in their own bindings. No variables
 * are declared, so setVariable and G change nothing. dirtyFlags is read and written under the
 * binding's own lock: s() sets it, o() reports it and j() clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

public final class ChallengePhaseBinding extends ChallengePhaseBase {

    /**
     * Gives each layout view id its index in the mapBindings array. Index 0 belongs to the root,
     * so the numbering here starts at 1 and must stay unique.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Pending-update bits. The value -1 has every bit set, but it lasts only until the constructor
     * calls s(), which sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.challengeImageInc, 1);
        VIEW_IDS.put(R.id.toolbarInc, 2);
        VIEW_IDS.put(R.id.leftGuideline, 3);
        VIEW_IDS.put(R.id.rightGuideline, 4);
        VIEW_IDS.put(R.id.text, 5);
        VIEW_IDS.put(R.id.topText, 6);
        VIEW_IDS.put(R.id.bottomText, 7);
        VIEW_IDS.put(R.id.outerCircle, 8);
        VIEW_IDS.put(R.id.innerCircle, 9);
        VIEW_IDS.put(R.id.phaseFourText, 10);
        VIEW_IDS.put(R.id.phaseThreeText, 11);
        VIEW_IDS.put(R.id.phaseTwoText, 12);
        VIEW_IDS.put(R.id.fingerprint, 13);
        VIEW_IDS.put(R.id.bottomSpace, 14);
    }

    public ChallengePhaseBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest index in VIEW_IDS, so every mapped view has a slot.
        // Passing null means no included-layout table is given to mapBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private ChallengePhaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fifteen slots: 0 is the root and 1 to 14 are the ids above. A new id needs the next free
        // index and this count raised.
        // Slots 1 and 2 hold included layouts, bound here through their static bind. Each stays
        // null when its view is absent, so the base may receive null for either.
        super(bindingComponent, root, (TextView) bindings[7], ((bindings[1] != null) ? LayoutChallengeImageBinding.bind((View) bindings[1]) : null), (ImageView) bindings[13], (View) bindings[9], (View) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[5], ((bindings[2] != null) ? LayoutToolbarBinding.bind((View) bindings[2]) : null), (TextView) bindings[6]);
        Space bottomSpace = (Space) bindings[14];
        TextView bottomText = (TextView) bindings[7];
        ImageView fingerprint = (ImageView) bindings[13];
        View innerCircle = (View) bindings[9];
        Guideline leftGuideline = (Guideline) bindings[3];
        View outerCircle = (View) bindings[8];
        TextView phaseFourText = (TextView) bindings[10];
        TextView phaseThreeText = (TextView) bindings[11];
        TextView phaseTwoText = (TextView) bindings[12];
        Guideline rightGuideline = (Guideline) bindings[4];
        TextView text = (TextView) bindings[5];
        TextView topText = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.I();
    }

    @Override
    public final boolean o() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

/*
 * Binds no variables to a ConstraintLayout root holding one LottieAnimationView. Setting any
 * variable succeeds with no effect, and the update pass only clears the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieOnlyBinding extends LottieOnlyBindingBase {
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;


    static {
        viewsWithIds = new SparseIntArray();
        // The animation view is found by id and put in slot 1. Slot 0 is the root, cast in the
        // constructor only to clear its tag.
        viewsWithIds.put(R.id.lottieAnimationView, 1);
    }

    public LottieOnlyBinding(final androidx.databinding.f_2 bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.E(bindingComponent, root, 2, null, viewsWithIds));
    }

    private LottieOnlyBinding(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (LottieAnimationView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding under R.id.dataBinding after its own tag was
        // cleared.
        root.setTag(R.id.dataBinding, this);

        s();
    }

    @Override
    public final boolean G(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean R(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            // A single bit marks pending work until j() clears it.
            this.dirtyFlags = 1L;
        }
        I();
    }

}

/*
 * Binds no variables to a layout with two root views, each cast to a LottieAnimationView. roots[0]
 * becomes the binding's root, bindings[0] is firstAnimationView and bindings[1] is
 * secondAnimationView.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimationsBinding extends LottieAnimationsBindingBase {
    public long dirtyFlags = -1;


    public LottieAnimationsBinding(final androidx.databinding.f_2 bindingComponent, final View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.F(bindingComponent, roots, 2, null));
    }

    private LottieAnimationsBinding(final androidx.databinding.f_2 bindingComponent, final View[] roots, final Object[] bindings) {
        super(bindingComponent, roots[0],
                (LottieAnimationView) bindings[1],
                (LottieAnimationView) bindings[0]);

        this.secondAnimationView.setTag(null);
        this.firstAnimationView.setTag(null);
        L(roots);
        s();
    }

    @Override
    public final boolean G(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean R(final int variableId, final Object variable) {
        // Any variable id is reported as set, with nothing stored.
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
            // This single bit stays pending for o() until j() clears it.
            this.dirtyFlags = 1L;
        }
        I();
    }

}

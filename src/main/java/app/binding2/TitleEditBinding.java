/*
 * Binds the writing step screen: a background image and layer, a scroll view with title, subtitle,
 * image and edit text, a status bar guide, a card used as the toolbar and a call-to-action button.
 * The constructor maps eleven slots and passes them to FragmentOnboardingStepWritingBinding in
 * that class's argument order, which differs from the slot order. Nothing is bound to a variable,
 * so each pass just clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class TitleEditBinding extends FragmentOnboardingStepWritingBinding {

    /**
     * Ids for slots 1 to 10; slot 0, the root ConstraintLayout, has no entry.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.backgroundImageView, 1);
        VIEWS_WITH_IDS.put(R.id.backgroundLayerView, 2);
        VIEWS_WITH_IDS.put(R.id.scrollView, 3);
        VIEWS_WITH_IDS.put(R.id.titleTextView, 4);
        VIEWS_WITH_IDS.put(R.id.subtitleTextView, 5);
        VIEWS_WITH_IDS.put(R.id.imageView, 6);
        VIEWS_WITH_IDS.put(R.id.editText, 7);
        VIEWS_WITH_IDS.put(R.id.statusBarGuide, 8);
        VIEWS_WITH_IDS.put(R.id.toolbar, 9);
        VIEWS_WITH_IDS.put(R.id.ctaButton, 10);
    }

    public TitleEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEWS_WITH_IDS));
    }

    private TitleEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 9 holds the toolbar view, cast to MaterialCardView, and slot 8 holds the status bar
        // guide as a FrameLayout; the base class takes them in its own argument order.
        super(bindingComponent, view, (ImageView) bindings[1], (View) bindings[2], (MaterialButton) bindings[10],
                (EditText) bindings[7], (ImageView) bindings[6], (ConstraintLayout) bindings[0],
                (ScrollView) bindings[3], (FrameLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[4],
                (MaterialCardView) bindings[9]);
        // Only the root needs its tag cleared, as every other view is found by id.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Returns true for every variable id without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the sole flag, set here and cleared by executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

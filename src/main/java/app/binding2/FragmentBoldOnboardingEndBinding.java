/*
 * Builds the end step's view fields in one pass of ViewDataBinding.mapBindings, which fills a
 * six-slot array: slot 0 is read as the root FrameLayout and slots 1 to 5 follow VIEW_IDS. The
 * constructor then tags the root so the binding can be found from its view, and marks itself
 * dirty. executeBindings only clears that mark, since no variable or observed field feeds any
 * view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binds layout fragment_bold_onboarding_end: the end step's title, its three lines and its
 * button. There are no variables, so rebinding changes no view.
 */
public final class FragmentBoldOnboardingEndBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; the casts in the private
     * constructor rely on these slot numbers.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.text1, 2);
        VIEW_IDS.put(R.id.text2, 3);
        VIEW_IDS.put(R.id.text3, 4);
        VIEW_IDS.put(R.id.endButton, 5);
    }

    public final FrameLayout root;
    public final TextView title;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final Button endButton;
    /**
     * Starts at -1, which is non-zero, so hasPendingBindings reports pending work until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public FragmentBoldOnboardingEndBinding(DataBindingComponent bindingComponent, View root) {
        // The size 6 is the highest slot in VIEW_IDS, 5, plus one; a larger slot would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private FragmentBoldOnboardingEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) bindings[0];
        this.title = (TextView) bindings[1];
        this.text1 = (TextView) bindings[2];
        this.text2 = (TextView) bindings[3];
        this.text3 = (TextView) bindings[4];
        this.endButton = (Button) bindings[5];
        // Clears the root frame's plain tag before the binding registers itself under the
        // data-binding tag id.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; requestRebind then schedules executeBindings,
            // which sets it back to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

/*
 * Resolves its views through ViewDataBinding.mapBindings, which walks the view tree once and fills
 * a four-slot array using VIEWS_WITH_IDS, instead of making a separate findViewById call per view.
 * With no expressions to evaluate, the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it to 1 and requests one, executeBindings clears it to 0, and
 * hasPendingBindings reads it. Every read and write of the flag happens under the binding's own
 * lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Data binding of layout layout_why_am_i_doing_challenge (WhyAmIDoingChallengeDialog): view
 * references only, no variables and no expressions.
 */
public final class LayoutWhyAmIDoingChallengeBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root layout. Slots 1 to 3 come from these ids, 4 in all.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starting at -1L sets every bit, so the flag reads as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.closeButton, 1);
        VIEWS_WITH_IDS.put(R.id.whyContainer, 2);
        VIEWS_WITH_IDS.put(R.id.whyText, 3);
    }

    public final ImageView closeButton;
    public final LinearLayout whyContainer;
    public final TextView whyText;

    public LayoutWhyAmIDoingChallengeBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 is the slot count: the root in slot 0 plus the three ids mapped above, so adding
        // an id to the static block needs this count raised to match.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_WITH_IDS));
    }

    private LayoutWhyAmIDoingChallengeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.closeButton = (ImageView) bindings[1];
        this.whyContainer = (LinearLayout) bindings[2];
        this.whyText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Reports every variable id as handled even though nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Takes the same lock as hasPendingBindings and invalidateAll, so a flag write here cannot
        // interleave with their reads and writes.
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
            this.dirtyFlags = 1L;
        }
        // Requested after the lock is released, once the flag already marks a pending rebind.
        requestRebind();
    }
}

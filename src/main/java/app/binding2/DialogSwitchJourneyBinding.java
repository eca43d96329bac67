/*
 * Binds a layout that has no variables. The public constructor calls mapBindings to collect the
 * root and four views with ids into a five-slot array. The private constructor casts those slots
 * into fields, tags the root with this binding and calls invalidateAll. dirtyFlags then moves from
 * 1 to 0 when executeBindings runs, and the other methods have no variables or observed fields to
 * handle.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Data binding of layout dialog_switch_journey (JourneySwitchDialog): view references only, no
 * variables and no expressions.
 */
public final class DialogSwitchJourneyBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root layout. Slots 1 to 4 come from these ids, 5 in all.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at -1, meaning every bit is dirty. invalidateAll in the constructor sets it to 1, and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // The slot numbers must match the casts in the private constructor: slot 1 is cast to
        // TextView, slot 3 to Button, and so on.
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(R.id.description, 2);
        VIEWS_WITH_IDS.put(R.id.positiveButton, 3);
        VIEWS_WITH_IDS.put(R.id.negativeButton, 4);
    }

    public final TextView title;
    public final TextView description;
    public final Button positiveButton;
    public final Button negativeButton;

    public DialogSwitchJourneyBinding(DataBindingComponent bindingComponent, View view) {
        // The 5 is the total slot count: the root in slot 0 plus four id slots. A new id would
        // need a larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private DialogSwitchJourneyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable local fields, which is why G always returns false.
        super(bindingComponent, view, 0);
        this.title = (TextView) bindings[1];
        this.description = (TextView) bindings[2];
        this.positiveButton = (Button) bindings[3];
        this.negativeButton = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Tags the root with R.id.dataBinding so this binding can be found from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Locks on this, like hasPendingBindings and invalidateAll, so reads and writes of the
        // flag from different threads don't interleave.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings has run.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Asks the binding framework to schedule executeBindings, which then clears the flag.
        requestRebind();
    }
}

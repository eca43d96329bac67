/*
 * Binds a coaching card layout that stores no data of its own. mapBindings fills slots 1 to 6 from
 * the static id table, slot 0 is the root LinearLayout, and the constructor passes the typed views
 * on to the base class. dirtyFlags only marks a pending bind: invalidateAll sets it to 1, and
 * executeBindings resets it to 0 without changing any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.FloatingActionButton;

public final class CoachingCardBinding extends CoachingCardBindingBase {

    /**
     * Id-to-slot table for mapBindings. The slot numbers must match the indexes the private
     * constructor casts from.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * The initial all-ones value is replaced with 1 by the constructor's call to invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollUpImageView, 1);
        viewsWithIds.put(R.id.layout, 2);
        viewsWithIds.put(R.id.mainLayout, 3);
        viewsWithIds.put(R.id.title, 4);
        viewsWithIds.put(R.id.subtitle, 5);
        viewsWithIds.put(R.id.startDailyCoaching, 6);
    }

    public CoachingCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root plus six views found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    private CoachingCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base receives the views in its own parameter order, not in slot order. For example,
        // slot 2 (the CardView) comes first and slot 6 (the FloatingActionButton) fourth.
        super(
                dataBindingComponent,
                view,
                (CardView) bindings[2],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[1],
                (FloatingActionButton) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[4]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // No observed fields exist here, so every change report is declined.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so executing only marks the binding as clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

/*
 * Binds a card layout made of an image, a gradient view and a title. The public constructor finds
 * the views and the private one hands them to the base class and marks the binding dirty.
 * executeBindings then only clears that mark, because no variable feeds any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import com.google.android.material.card.MaterialCardView;

public final class CardImageBinding extends CardImageBindingBase {

    /**
     * Maps view ids to slots of the array mapBindings returns. Slot 0, the root card, has no entry
     * here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
     * rebind can run.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.image, 1);
        VIEWS_WITH_IDS.put(R.id.gradientView, 2);
        VIEWS_WITH_IDS.put(R.id.title, 3);
    }

    public CardImageBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root card plus the three ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_WITH_IDS));
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialCardView) bindings[0], (View) bindings[2], (ImageView) bindings[1],
                (TextView) bindings[3]);
        this.cardView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so a lookup on that view
        // returns this object.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Accepts any variable id as handled and stores nothing, since nothing here reads a
        // variable.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

/*
 * Binds a RelativeLayout screen with a header image, an image container, a tinted image and an
 * observable list view. Only the FrameLayout container in slot 2 is passed to SkillListBase; the
 * other mapped views are cast into locals and not kept. The constructor clears the root tag, tags
 * the root with this binding and calls s(). Dirty state and the no-op setVariable and G follow the
 * same pattern as the other bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.TintableImageView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;

public final class SkillListBinding extends SkillListBase {

    /**
     * Four ids in slots 1 to 4, with slot 0 reserved for the RelativeLayout root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, and s() in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.skillListHeaderImageView, 1);
        VIEW_IDS.put(R.id.skillListImageViewContainer, 2);
        VIEW_IDS.put(R.id.skillListImageView, 3);
        VIEW_IDS.put(R.id.skillListView, 4);
    }

    public SkillListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private SkillListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives only the container from slot 2. The header image, the
        // tinted image and the list are not passed on.
        super(bindingComponent, root, (FrameLayout) bindings[2]);
        ImageView skillListHeaderImageView = (ImageView) bindings[1];
        TintableImageView skillListImageView = (TintableImageView) bindings[3];
        FrameLayout skillListImageViewContainer = (FrameLayout) bindings[2];
        ObservableListView skillListView = (ObservableListView) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }
        this.I();
    }

    @Override
    public final boolean o() {
        // Any set bit counts as pending.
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
            // Nothing is derived from data, so the pass only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // No observed fields, so every change is reported as unhandled.
        return false;
    }
}

/*
 * Binds a LinearLayout holding a title and an introduction TextView and passes both to
 * SimpleCardBinding. VIEW_IDS gives the two views slots 1 and 2, and the constructor clears the
 * root tag, tags the root with this binding and calls s(). Dirty state is one long under the
 * instance lock, set by s(), checked by o() and cleared by j(). No variables or observed fields
 * are handled.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

public final class TitleIntroBinding extends SimpleCardBinding {

    /**
     * Title is slot 1 and introduction is slot 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Overwritten with 1 when the constructor calls s().
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.introduction, 2);
    }

    public TitleIntroBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private TitleIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots: 0 is the LinearLayout root, 1 the title, 2 the introduction.
        // Arguments follow the base constructor's order, so introduction (slot 2) comes before
        // title (slot 1). Swapping them would put each TextView into the other's field.
        super(bindingComponent, root
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Marks bit 1 as pending.
            this.dirtyFlags = 1L;
        }
        this.I();
    }

    @Override
    public final boolean o() {
        synchronized(this) {
            // Pending as long as any bit is set.
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            // There is no data to apply, so only the flags are zeroed.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for every id.
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // Always false: the layout observes no fields.
        return false;
    }
}

// Stand-in for binding-collection-adapter's ItemBinding under its shipped (obfuscated) name: which
// data-binding variable (b) an item of a bound list goes to, with which layout (c), plus extra
// variables (a(variableId, value)); made with the OnItemBind (f_2) that fills it per item, if any.
package ei0;

import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;

public final class e_2<T> {
    public final f_2<T> onItemBind;
    /** The variable id the item is bound to. */
    public int b;
    /** The layout of the item's view. */
    public int c;
    private final SparseArray<Object> extras = new SparseArray<>();

    public e_2(f_2<T> onItemBind) {
        this.onItemBind = onItemBind;
    }

    /** bindExtra: binds value to the variable id too. */
    public e_2<T> a(int variableId, Object value) {
        extras.put(variableId, value);
        return this;
    }

    /** bind: sets the item and every extra variable on the item's binding. */
    public void bind(ViewDataBinding binding, T item) {
        if (onItemBind != null) {
            onItemBind.f(this, item);
        }
        binding.setVariable(b, item);
        for (int i = 0; i < extras.size(); i++) {
            binding.setVariable(extras.keyAt(i), extras.valueAt(i));
        }
    }
}

/*
 * Binds items like the base binding-collection adapter. Any item that implements FullSpanItem also
 * stretches across every column of a StaggeredGridLayoutManager and gets an 18 dp margin through
 * ViewUtils.applyMargin.
 */
package app.circle3

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.shared.DisplayUtils
import co.sylavik.app.ui.views.ViewUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class FullSpanBindingAdapter<T : Any> : BindingRecyclerViewAdapter<T>() {

    override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: T) {
        // The base class binds the item variable first; layout params are adjusted afterwards.
        super.onBindBinding(binding, variableId, layoutRes, position, item)

        if (item is FullSpanItem) {
            val layoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams
            // This cast requires the RecyclerView to use StaggeredGridLayoutManager; any other
            // layout manager makes it throw ClassCastException.
            val params = layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.isFullSpan = true
            ViewUtils.applyMargin(params, 3, DisplayUtils.dpToPx(18))
        }
    }
}

/*
 * Generic view holder for feed cards whose layouts use data binding. The public constructor
 * inflates the layout through DataBindingUtil, and the private one hands the binding's root to
 * BaseViewHolder as the item view and keeps the binding in a typed field for subclasses.
 */
package app.today3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.today2.TodayViewBase;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import feed2.FeedItem;

public class DataBindingViewHolder<I extends FeedItem, T extends ViewDataBinding> extends BaseViewHolder<I> {
    /**
     * Typed access to the inflated layout; subclasses such as the daily coaching holder read views
     * and set variables through it.
     */
    public final T binding;

    public DataBindingViewHolder(final ViewGroup parent, @LayoutRes int itemLayoutID, TodayViewBase todayView) {
        // attachToRoot is false, so the RecyclerView adds the view itself, and the null binding
        // component means the default one is used.
        this(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), itemLayoutID, parent, false, null), todayView);
    }

    // The binding is inflated once; its root becomes the holder's item view.
    @SuppressWarnings("unchecked")
    private DataBindingViewHolder(ViewDataBinding inflated, TodayViewBase todayView) {
        super(inflated.getRoot(), todayView);
        // The cast to T is unchecked, so a binding of the wrong class only fails later, where a
        // subclass uses it as its own binding type.
        binding = (T) inflated;
    }
}

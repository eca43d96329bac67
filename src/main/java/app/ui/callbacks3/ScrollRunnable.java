package app.ui.callbacks3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TodayBinding;
import app.ui.today.TodayFragment;

import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper;

import scroll.ScrollRequest;

/**
 * Runnables posted by kind. Kind 20 is TodayRefreshHandler's delayed scroll: once the delay has
 * passed it scrolls the Today list to the requested row as the immediate request does, and does
 * nothing when the view is gone or the row has no view holder.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ScrollRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                TodayFragment fragment = (TodayFragment) target;
                ScrollRequest request = (ScrollRequest) argument;
                TodayBinding binding = fragment.binding;
                if (binding == null) {
                    return;
                }
                TopImageRecyclerViewWrapper wrapper = binding.wrapper;
                RecyclerView.ViewHolder viewHolder = wrapper.recyclerView.findViewHolderForAdapterPosition(request.position);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    if (itemView != null) {
                        wrapper.scrollToChild(itemView, 0, 0);
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("ScrollRunnable: no branch for kind " + kind);
        }
    }
}

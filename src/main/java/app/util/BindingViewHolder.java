/*
 * ViewHolder that keeps a row's data binding in a final field. One constructor passes the
 * binding's h to the base as the item view; the other takes a view and stores the result of g_2.c
 * for it.
 */
package app.util;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView.ViewHolder that holds a ViewDataBinding
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public static final int defaultType = 0;
    public final T binding;

    public BindingViewHolder(T t) {
        super(t.h);
        binding = t;
    }

    public BindingViewHolder(View view) {
        super(view);
        binding = androidx.databinding.g_2.c(view);
    }
}

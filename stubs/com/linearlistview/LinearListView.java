// Stand-in for LinearListView (the library ships as an AAR): a LinearLayout that shows one child per
// item of a ListAdapter and reports clicks on them. c_2 is the shipped build's name of its
// OnItemClickListener, q0 its onItemClick.
package com.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Rebuilds every child from the adapter on setAdapter and on each change or invalidation the
 * adapter reports, giving click handling only to enabled items; the listener is read at click
 * time, so it can be set later.
 */
public class LinearListView extends LinearLayout {
    public interface c_2 {
        void q0(LinearListView parent, int position);
    }

    private ListAdapter adapter;
    private c_2 onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        setupChildren();
    }

    public void setOnItemClickListener(c_2 listener) {
        onItemClickListener = listener;
    }

    private void setupChildren() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            final int position = i;
            if (adapter.isEnabled(i)) {
                child.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.q0(this, position);
                    }
                });
            }
            addViewInLayout(child, -1, child.getLayoutParams() != null ? child.getLayoutParams()
                    : generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }
}

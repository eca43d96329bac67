/*
 * Forwards each focus change it receives to every listener held in the search view's items, in
 * list order, passing along the same view and focus flag.
 */
package co.sylavik.app.ui.views;

import android.view.View;

import java.util.ArrayList;

/**
 * Dispatches all focus change events to other listeners
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final SearchHabitView searchView;

    public FocusChangeDispatcher(final SearchHabitView view) {
        this.searchView = view;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        // Elements of items are cast to focus listeners as they are read.
        for (View.OnFocusChangeListener listener : (ArrayList<View.OnFocusChangeListener>) searchView.items) {
            listener.onFocusChange(v, hasFocus);
        }
    }
}

/*
 * Listens for clicks and, on each one, empties the search view's edit text and then sets the
 * view's search text to an empty string.
 */
package co.sylavik.app.ui.views;

import android.view.View;

/**
 * Clears the search text when clicked
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchHabitView searchView;

    public ClearSearchClickListener(final SearchHabitView view) {
        searchView = view;
    }

    @Override
    public final void onClick(final View v) {
        searchView.searchEditText.setText("");
        searchView.setSearchText("");
    }
}

/*
 * Pushes each edit of the watched text into the search view as its search text, while the before-
 * and after-change callbacks do nothing.
 */
package co.sylavik.app.ui.views;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchHabitView searchView;

    public SearchTextWatcher(final SearchHabitView view) {
        searchView = view;
    }

    @Override
    public final void afterTextChanged(final Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence is passed on as an empty string.
        final String searchText = s == null ? "" : s.toString();
        searchView.setSearchText(searchText);
    }
}

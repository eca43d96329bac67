package co.sylavik.app.ui.views.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout whose rows take the list's whole width, so full-width rows (headers,
 * cards, the loading and error rows) fill the viewport across.
 */
public class FillViewportLinearLayoutManager extends LinearLayoutManager {
    public FillViewportLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

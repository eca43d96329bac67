package co.sylavik.app.ui.views.elevation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

/**
 * A toolbar's behavior that lifts it (by headerbar_elevation) while the attached list is scrolled
 * away from its top, and lays it flat again once the list is back at the top.
 */
public class ElevatedBehavior extends CoordinatorLayout.Behavior<View> {

    public ElevatedBehavior() {
    }

    public ElevatedBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the elevation of {@code elevatedView} follow the scroll position of {@code scrollingView}. */
    public void attachScrollingView(RecyclerView scrollingView, View elevatedView) {
        float elevation = elevatedView.getResources().getDimension(R.dimen.headerbar_elevation);
        scrollingView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ViewCompat.setElevation(elevatedView, recyclerView.canScrollVertically(-1) ? elevation : 0f);
            }
        });
        ViewCompat.setElevation(elevatedView, scrollingView.canScrollVertically(-1) ? elevation : 0f);
    }
}

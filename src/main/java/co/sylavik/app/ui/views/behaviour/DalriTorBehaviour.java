package co.sylavik.app.ui.views.behaviour;

import android.content.Context;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * The swipe-to-dismiss behaviour of the ritual bubble (DalriTor installs it when its parent is a
 * CoordinatorLayout): the bubble goes with a swipe either way.
 */
public class DalriTorBehaviour extends SwipeDismissBehavior<View> {
    public final Context context;

    public DalriTorBehaviour(Context context) {
        this.context = context;
        setSwipeDirection(SWIPE_DIRECTION_ANY);
    }
}

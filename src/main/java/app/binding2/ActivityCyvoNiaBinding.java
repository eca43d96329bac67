package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.sylavik.app.R;

/**
 * Binding of layout activity_notification_feed, as co.sylavik.app.DataBinderMapperImpl builds it:
 * "Mark all as read", the failed or empty load's line, the pull-to-refresh layout and the notifications' list.
 */
public class ActivityCyvoNiaBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView notificationList;
    public final Button markAllAsRead;
    public final TextView stateText;

    public ActivityCyvoNiaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.notificationList = root.findViewById(R.id.notificationList);
        this.markAllAsRead = root.findViewById(R.id.markAllAsRead);
        this.stateText = root.findViewById(R.id.stateText);
    }
}

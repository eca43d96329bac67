package co.sylavik.app.ui.screen.notification.feed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding2.ActivityCyvoNiaBinding;
import app.callbacks3.SwitchingCallback;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.notifications.NotificationAdapter;
import app.notifications.NotificationItem;
import app.notifications.TextAndPhotoItem;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import notifications2.CyvoNiaView;

/**
 * The notification feed (app.injection.ActivityComponentImpl.injectCyvoNia sets the fields below): the presenter loads the
 * user's notifications and the screen lists them (who did what to which post, tinted while unread; SwitchingCallback's
 * notification branch binds the rows); pulling the list refreshes it. A row's touch marks it read and opens its post
 * by the post's link; "Mark all as read" marks them all. A failed load or an empty one draws a line of words over the list.
 */
public class CyvoNiaActivity extends BaseActivity implements ActivityComponentProvider, CyvoNiaView, NotificationAdapter.Listener {
    /** The screen's static flag, read (and unused) by callbacks3.SwitchingCallback before it calls the screen. */
    public static final int DEFAULT_FLAG = 0;

    public ActivityComponent activityComponent;
    public notifications2.CyvoNiaPresenter presenter;
    public Object notificationRepository;
    public Object eventBus;
    public ActivityCyvoNiaBinding binding;
    public final ei0.c_2<TextAndPhotoItem> adapter = new ei0.c_2<>();

    @Override
    public String getScreenName() {
        return "CyvoNiaActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_feed);
        binding.swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.f_2) new SwitchingCallback(this, 0));
        NotificationAdapter notificationAdapter = new NotificationAdapter();
        notificationAdapter.listener = this;
        adapter.setItemBinding(new ei0.e_2<>(new SwitchingCallback(notificationAdapter, 22)));
        binding.notificationList.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationList.setAdapter(adapter);
        binding.markAllAsRead.setOnClickListener(v -> presenter.onMarkAllAsRead2());
        presenter.attachView(this);
        presenter.onInitialLoad2();
    }

    @Override
    public void onDestroy() {
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNotifications(List<? extends NotificationItem> items) {
        hideLoading();
        binding.stateText.setVisibility(View.GONE);
        List<TextAndPhotoItem> rows = new ArrayList<>();
        for (NotificationItem item : items) {
            rows.add(new TextAndPhotoItem(item));
        }
        adapter.setItems(rows);
    }

    /** The touched notification is drawn and stored read, and its post opens by its link. */
    @Override
    public void onNotificationClicked(TextAndPhotoItem item) {
        item.read = true;
        adapter.notifyDataSetChanged();
        presenter.onMarkAsRead(item.key);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPackageName() + "://" + item.postLink())));
    }

    @Override
    public void showLoadError() {
        hideLoading();
        showStateText(R.string.circles_generic_error_title);
    }

    @Override
    public void showEmptyState() {
        showNotifications(Collections.emptyList());
        showStateText(R.string.notification_feed_empty);
    }

    /** The line drawn over the list for a failed or an empty load; the next list drawn hides it. */
    private void showStateText(int text) {
        binding.stateText.setText(text);
        binding.stateText.setVisibility(View.VISIBLE);
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectCyvoNia(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}

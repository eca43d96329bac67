package co.sylavik.app.ui.screen.notification.feed;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding2.ActivityCyvoNiaBinding;
import app.callbacks3.SwitchingCallback;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.notifications.NotificationItem;
import app.notifications.PostCommentedNotification;
import app.notifications.PostLikedNotification;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import notifications2.CyvoNiaView;

/**
 * The notification feed (app.injection.ActivityComponentImpl.injectCyvoNia sets the fields below): the presenter loads the
 * user's notifications and the screen lists them (each by its post's text); pulling the list refreshes it.
 */
public class CyvoNiaActivity extends BaseActivity implements ActivityComponentProvider, CyvoNiaView {
    /** The screen's static flag, read (and unused) by callbacks3.SwitchingCallback before it calls the screen. */
    public static final int DEFAULT_FLAG = 0;

    public ActivityComponent activityComponent;
    public notifications2.CyvoNiaPresenter presenter;
    public Object notificationRepository;
    public Object eventBus;
    public ActivityCyvoNiaBinding binding;

    @Override
    public String getScreenName() {
        return "CyvoNiaActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_feed);
        binding.swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.f_2) new SwitchingCallback(this, 0));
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
        List<String> texts = new ArrayList<>();
        for (NotificationItem item : items) {
            texts.add(item instanceof PostLikedNotification ? ((PostLikedNotification) item).getPostText()
                    : ((PostCommentedNotification) item).getPostText());
        }
        binding.notificationList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
    }

    @Override
    public void showLoadError() {
        hideLoading();
    }

    @Override
    public void showEmptyState() {
        showNotifications(Collections.emptyList());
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

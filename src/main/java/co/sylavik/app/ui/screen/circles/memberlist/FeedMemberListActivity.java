package co.sylavik.app.ui.screen.circles.memberlist;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.binding2.ActivityFeedMemberListBinding;
import app.circle.members.MemberListListener;
import app.circle.members.MemberListViewModel;
import app.members.ItemModel;
import app.members.MemberListView;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * A feed's member list (app.injection.ActivityComponentImpl.injectFeedMemberListActivity sets the fields below): the presenter loads the
 * feed's other members (KEY_FEED_ID) and the screen shows them as rows (MemberListViewModel's item binding).
 */
public class FeedMemberListActivity extends BaseActivity implements ActivityComponentProvider, MemberListView, MemberListListener {
    /** The screen's static flag, read (and unused) by callbacks3.SwitchingCallback before it calls the screen. */
    public static final int DEFAULT_FLAG = 0;

    /** Which feed's members the screen lists (the KEY_FEED_TYPE extra, with the feed's id as KEY_FEED_ID). */
    public enum FeedType {
        CIRCLE,
        HOSTED_LIVE_CHALLENGE
    }

    public ActivityComponent activityComponent;
    public app.members.MemberListPresenter presenter;
    public ActivityFeedMemberListBinding binding;
    public MemberListViewModel viewModel;

    @Override
    public String getScreenName() {
        return "FeedMemberListActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_member_list);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new MemberListViewModel(this);
        presenter.attachView(this);
        presenter.loadMembers(getIntent().getStringExtra("KEY_FEED_ID"));
    }

    @Override
    public void onDestroy() {
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void showMembers(List<ItemModel> list) {
        viewModel.setEmpty(list.isEmpty());
        BindingRecyclerViewAdapters.setAdapter(binding.recycler, viewModel.getItemBinding(), list, null);
    }

    @Override
    public void showAddedMembers(List<ItemModel> list) {
        showMembers(list);
    }

    @Override
    public void showRemovedMembers(List<ItemModel> list) {
        showMembers(list);
    }

    @Override
    public void showEmptyState() {
        viewModel.setEmpty(true);
    }

    @Override
    public void showError() {
        viewModel.setLoading(false);
    }

    @Override
    public void showLoading() {
        viewModel.setLoading(true);
    }

    @Override
    public void hideLoading() {
        viewModel.setLoading(false);
    }

    /** A row's action button: the member's menu, to remove the member from the feed or remove and block it. */
    @Override
    public void onMemberSelected(View view, ItemModel item) {
        android.widget.PopupMenu menu = new android.widget.PopupMenu(this, view);
        menu.getMenu().add(0, R.string.circles_member_remove, 0, R.string.circles_member_remove);
        menu.getMenu().add(0, R.string.circles_member_block, 1, R.string.circles_member_block);
        menu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.string.circles_member_block) {
                presenter.blockMember(item);
            } else {
                presenter.removeMember(item);
            }
            return true;
        });
        menu.show();
    }

    @Override
    public void onRefresh() {
        presenter.refreshMembers();
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectFeedMemberListActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}

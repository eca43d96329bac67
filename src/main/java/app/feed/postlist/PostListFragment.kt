/*
 * A fragment that shows a discussion post list. onCreate takes the presenter and item factory from
 * a child of the activity's component, and onCreateView needs both to attach the view, inflate the
 * binding and build the list view model. The first load starts from onCreateOptionsMenu. The
 * presenter calls back through the FeedView methods here to fill posts, the footer, the empty
 * state and the refreshing row. The needsReload flag is set when post creation returns OK, passed
 * to the presenter on each resume, and cleared when a page of posts arrives.
 */
package app.feed.postlist

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.FragmentFeedPostListBinding
import app.ui.dispatch.ContinuationAdapter as FragmentModule
import feed3.AbstractFeedPresenter
import feed3.FeedView
import app.feed.model.FeedTopBar
import feed.Item
import app.posts.Message as LoadingFeedModel
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.dispatch4.MainView
import app.postlist.PostListFragment as BaseFeedFragment
import app.postlist.FeedItemFactory
import postlist.PostCallbacks as AnimateProgressListener
import adapter.PostListViewModel as Ritual
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.ColorUtils
import bottomnav.ReselectableTab as TabReselectable
import co.sylavik.app.R
import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity
import co.sylavik.app.ui.screen.circles.memberlist.FeedMemberListActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.util.RuntimeAssert
import java.util.Optional
import kotlin.UninitializedPropertyAccessException

class PostListFragment : BaseFeedFragment(), FeedView, TabReselectable {
    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AbstractFeedPresenter
    /**
     * Assigned in onCreateView. RetryDialogListener also reads it directly.
     */
    lateinit var binding: FragmentFeedPostListBinding
    /**
     * True only between a successful CreatePostActivity result and the next showInvitePosts call.
     */
    private var needsReload: Boolean = false
    /**
     * Stays null until the options menu is inflated, so the ?. in showEmptyState2 skips calls that
     * come earlier.
     */
    private var challengeAdminMenuItem: MenuItem? = null
    /**
     * Built in onCreateView, so getViewModel and every callback that uses it need the view to
     * exist first.
     */
    private lateinit var postListViewModel: Ritual
    lateinit var feedViewModelFactory: FeedItemFactory
    override fun getScreenName(): String {
        return "PostListFragment"
    }

    override fun getReportPresenter(): AbstractFeedPresenter {
        return presenter
    }

    override fun getRecyclerView(): RecyclerView = binding.recycler

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun showFeedId(accentColor: String) {
        // The one parsed color tints both the refresh spinner and the add-post button. This is
        // also the only place the button is made visible.
        val color = ColorUtils.parseColor(0, accentColor)
        binding.swipeRefreshLayout.setColorSchemeColors(color)
        binding.fabAddPost.backgroundTintList = ColorStateList.valueOf(color)
        binding.fabAddPost.visibility = View.VISIBLE
    }

    override fun showInvitePosts(otherItemModels: MutableList<Any?>) {
        // The loaded page replaces the list's posts (back to the top, not animated), and showing
        // them clears the pending reload flag.
        @Suppress("UNCHECKED_CAST")
        getViewModel().setPosts(otherItemModels as List<Item>, true, false)
        needsReload = false
    }

    override fun getViewModel(): Ritual {
        return postListViewModel
    }

    /**
     * This and the other pagination callbacks only log, so messages, errors and posts sent this
     * way are dropped.
     */
    override fun showMessage(loadingFeedModel: LoadingFeedModel) {
        Ln.i("PostListFragment", "Not implemented for Android  - Pagination feature")
    }

    override fun showErrorMessage(loadingFeedModel: LoadingFeedModel) {
        Ln.i("PostListFragment", "Not implemented for Android - Pagination feature")
    }

    /** FeedView's secondary empty state: the challenge admin item (the base's showEmptyState scrolls to the top). */
    override fun showEmptyState2() {
        challengeAdminMenuItem?.isVisible = true
    }

    /** The list's refreshing row, as the other post lists show it. */
    override fun setRefreshing2(refreshing: Boolean) {
        val viewModel = getViewModel()
        // Replaces the refreshing state with a new object, then rebuilds the items so the
        // refreshing row appears or disappears.
        viewModel.refreshingState = adapter.RefreshingState(refreshing)
        viewModel.updateItems(false)
    }

    override fun showPosts(feedItems: MutableList<out Item>) {
        Ln.i("PostListFragment", "Not implemented for Android  - Pagination feature")
    }

    override fun dismiss() {
        // This screen never expects a dismiss request, so reaching it is reported through
        // RuntimeAssert.
        RuntimeAssert.crashInDebug("Profile Setup not configured for Post List screen")
    }
    override fun getScreenName2(): String {
        return "PostListFragment"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the add-post request code with RESULT_OK marks a reload. A cancelled or other
        // result leaves the flag as it was.
        if (requestCode == REQUEST_CODE_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                needsReload = true
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu never runs, so loadInitial is never called and the
        // list never loads.
        setHasOptionsMenu(true)
        // A hard cast, so an activity whose factory result is not an ActivityComponent throws
        // ClassCastException here.
        val activityComponent = ActivityComponentFactory.from(activity) as ActivityComponent
        // Passes this fragment into a child component whose providers supply the presenter and the
        // item factory.
        val component = activityComponent.plus(
            FragmentModule(this)
        )
        presenter = component.activityComponent.feedPresenterProvider.get()
        feedViewModelFactory = component.appComponent.feedItemFactoryProvider.get()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.discussion, menu)
        challengeAdminMenuItem = menu.findItem(R.id.action_challenge_admin)
        // The first load starts only after challengeAdminMenuItem is assigned, so showEmptyState2
        // can reveal it.
        getReportPresenter().loadInitial()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attaches before the binding exists. It is paired with detachView in onDestroyView, so
        // each view lifecycle attaches once and detaches once.
        getReportPresenter().attachView(this)
        binding = DataBindingUtil.inflate<FragmentFeedPostListBinding>(
            inflater, R.layout.fragment_feed_post_list, container, false, null
        )
        val activity = activity
        // Only hosts that implement MainView get their bottom bar shown; other activities skip
        // this step.
        val uiHost = if ((activity is MainView)) Optional.of<MainView>(activity as MainView) else Optional.empty()
        if (uiHost.isPresent) {
            uiHost.get().showBottomBar()
        }
        // The callbacks send deeplinks to the presenter. The view model and host activity are
        // looked up each time they are needed, so the activity is null after detach.
        val viewModelDispatcher = object : AnimateProgressListener(
            getReportPresenter(),
            this,
            { link -> this@PostListFragment.getReportPresenter().openDeeplink(link) }) {
            override fun getPostListViewModel(): Ritual {
                return this@PostListFragment.getViewModel()
            }

            override fun getHostActivity(): FragmentActivity? {
                return this@PostListFragment.activity
            }
        }
        // Needs feedViewModelFactory from onCreate, and must be assigned before getViewModel is
        // first called on the next lines.
        postListViewModel = Ritual(feedViewModelFactory, viewModelDispatcher, adapter.PostListType.DISCUSSION)
        binding.recycler.layoutManager = co.sylavik.app.ui.views.recyclerview.FillViewportLinearLayoutManager(requireContext())
        binding.setViewModel(getViewModel())

        binding.fabAddPost.setOnClickListener {
            // Uses REQUEST_CODE_RESULT so onActivityResult can recognise this result and flag a
            // reload.
            startActivityForResult(Intent(requireContext(), CreatePostActivity::class.java), REQUEST_CODE_RESULT)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getReportPresenter().detachView(this)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_member_list -> {
                val context = requireContext()
                val intent = Intent(context, FeedMemberListActivity::class.java)
                // Opens the member list in hosted-live-challenge mode and consumes the click.
                // Other items go to the base class.
                intent.putExtra("KEY_FEED_TYPE", FeedMemberListActivity.FeedType.HOSTED_LIVE_CHALLENGE)
                startActivity(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It passes true only after a post was created and before the
        // refreshed page has arrived.
        getReportPresenter().setLoading(needsReload)
    }

    override fun showPost(feedTopBar: FeedTopBar) {
        val viewModel = getViewModel()
        // Replaces the footer item with one built from feedTopBar. postInvalidate then asks for a
        // redraw, and it may be called off the main thread.
        viewModel.feedItemViewModel = viewModel.feedItemFactory.createFooterItem(feedTopBar)
        viewModel.updateItems(false)
        binding.root.postInvalidate()
    }

    override fun onTabReselected() {
        // scrollToTop can reach the lateinit binding through getRecyclerView. A tab reselect
        // before onCreateView would throw, so the error is logged instead.
        try {
            scrollToTop()
        } catch (e: UninitializedPropertyAccessException) {
            Ln.w("PostListFragment", "onTabReselected called before onCreateView()")
        }
    }

    override fun notifyDataChanged() {
        // Shows a retry/cancel dialog when loading moderator posts fails. RetryDialogListener
        // handles the retry button.
        val alertDialogBuilder = AlertDialogBuilder(requireContext())
        alertDialogBuilder.setPositiveText(R.string.retry)
        alertDialogBuilder.setPositiveColor(R.color.dark_pink_five)
        alertDialogBuilder.setNegativeText(R.string.cancel)
        alertDialogBuilder.setNegativeColor(R.color.code_gray_2)
        alertDialogBuilder.listener = RetryDialogListener(this@PostListFragment)
        // The steps run in order: title, then message, then build. The confirm builder wraps the
        // configured alertDialogBuilder.
        val titleBuilder = alertDialogBuilder.ConfirmDialogBuilder(alertDialogBuilder)
        titleBuilder.setTitle(R.string.live_challenge_moderator_post_load_failed_title)
        val dialog = titleBuilder.messageStep()
        dialog.setMessage(R.string.live_challenge_moderator_post_load_failed_text)
        val alertDialog = dialog.build()
        alertDialog.show()
    }

    companion object {
        /**
         * The request code for the add-post flow, checked in onActivityResult.
         */
        const val REQUEST_CODE_RESULT = 0
    }
}

/*
 * Shows the aggregated circles feed and turns presenter callbacks into list updates. Two
 * presenters drive it: presenter handles posts, loading, deep links and deferred actions, and
 * myCirclesPresenter supplies the circle tiles. Most view callbacks copy the current feed state
 * from PostListViewModel with one field changed and then call updateItems to rebuild the list.
 * onCreate obtains both presenters and the factories from the injection components and may restore
 * state. onCreateView attaches both presenters, inflates the binding and builds the view model,
 * and onDestroyView detaches them. The binding and view model are lateinit, so they exist only
 * after onCreateView.
 */
package co.sylavik.app.ui.screen.circles.feed

import actions.AggregatedFeedBasePresenter
import actions.AggregatedFeedView
import actions.FeedPresenterBase
import actions.FeedView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.FragmentAggregatedFeedBinding
import app.circles.items.CircleItemCallback
import app.circles.items.CircleItemViewModel
import app.circle2.CircleConfig
import co.sylavik.app.R
import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity
import co.sylavik.app.ui.screen.circles.discover.CirclesDiscoverActivity
import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.app.ui.views.recyclerview.FillViewportLinearLayoutManager
import co.sylavik.shared.Ln
import co.sylavik.shared.ruleengine.data.congrat.Screen
import app.congrat.scenes.DeeplinkLauncher
import dialogs.RetryListener
import app.ui.dispatch.ContinuationAdapter
import feedheader.FeedClickListener
import content.ContentItem
import content.ContentItem as Item
import app.posts.Message as LoadingFeedModel
import app.postlist.FeedItemFactory
import app.postlist.PostListFragment
import app.dispatch4.MainView
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import kotlin.UninitializedPropertyAccessException
import adapter.PostListType as FeedType
import postlist.PostCallbacks
import adapter.PostListViewModel
import app.ui.adapter.PostViewModel
import postlist.RefreshCallback
import adapter.RefreshingState as RefreshState
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.ColorUtils
import presenterstate.PresenterState as PresenterStateSaver
import onboarding2.OnboardingStep as SubscriptionStep
import bottomnav.ReselectableTab as TabReselectable

class AggregatedFeedFragment: PostListFragment(),
                             TabReselectable,
                             FeedView,
                             AggregatedFeedView {
    private lateinit var binding: FragmentAggregatedFeedBinding
    private lateinit var presenter: FeedPresenterBase
    private lateinit var viewModelFactory: FeedItemFactory
    private lateinit var postListViewModel: PostListViewModel
    private lateinit var deeplinkLauncher: DeeplinkLauncher<*>
    private lateinit var myCirclesPresenter: AggregatedFeedBasePresenter

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recycler
    }

    override fun getViewModel(): PostListViewModel {
        return postListViewModel
    }

    override fun getReportPresenter(): FeedPresenterBase {
        return presenter
    }

    override fun getScreenName2(): String {
        return TAG
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun showEmptyFeed() {
        val viewModel = getViewModel()
        // If currentFeedState() returns null, the safe call leaves feedState null rather than
        // creating a new state; the other feedState updates below behave the same way.
        viewModel.feedState = viewModel.currentFeedState()?.copy(
                toastMessage = null,
                showToast = false
        )
        viewModel.updateItems(false)
    }

    override fun showCircles(circles: List<CircleConfig>) {
        val viewModel = getViewModel()
        viewModel.feedState = viewModel.currentFeedState()?.copy(
                circles = circles
        )
        viewModel.updateItems(false)
    }

    override fun showRetryButton() {
        val viewModel = getViewModel()
        // On a retry, the circle list is emptied but the toast and subscription fields are kept.
        viewModel.feedState = viewModel.currentFeedState()?.copy(
                circles = emptyList()
        )
        viewModel.updateItems(false)
    }

    override fun showPosts(posts: List<Item>, clearFeed: Boolean) {
        Ln.i(TAG, "updateFeed called with: %d entries", posts.size)
        getViewModel().setPosts(posts, clearFeed, false)
    }

    override fun showAction(postModel: ContentItem) {
        val context = requireActivity()
        context.startActivity(DailyPledgeActivity.createIntent(context, postModel))
    }

    /**
     * This method and the next two only log, so pagination messages and new-post batches leave the
     * feed unchanged.
     */
    override fun showErrorMessage(loadingFeedModel: LoadingFeedModel) {
        Ln.i(TAG, "Not implemented for Android - Pagination feature")
    }

    override fun showMessage(loadingFeedModel: LoadingFeedModel) {
        Ln.i(TAG, "Not implemented for Android - Pagination feature")
    }

    override fun showNewPosts(posts: List<Item>) {
        Ln.i(TAG, "Not implemented for Android - Pagination feature")
    }

    override fun hideProgress() {
        val viewModel = getViewModel()
        // Clearing subscriptionStep removes the onboarding step that showSubscriptionStep set;
        // this is the only update in the class that passes true to updateItems.
        viewModel.feedState = viewModel.currentFeedState()?.copy(
                subscriptionStep = null
        )
        viewModel.updateItems(true)
    }

    override fun setRefreshing2(refreshing: Boolean) {
        val viewModel = getViewModel()
        // The refreshing flag is held outside feedState, and refreshCallback.onDismiss sets it
        // back to null.
        viewModel.refreshingState = RefreshState(refreshing)
        viewModel.updateItems(false)
    }

    override fun showToast(message: String?) {
        val viewModel = getViewModel()
        viewModel.feedState = viewModel.currentFeedState()?.copy(
                toastMessage = message,
                showToast = true
        )
        viewModel.updateItems(false)
    }

    override fun showMessage(deeplink: String) {
        // The launcher comes from the app component in onCreate, so this must not run before
        // onCreate.
        deeplinkLauncher.launchDeeplink(deeplink)
    }

    override fun showSubscriptionStep(subscriptionStep: SubscriptionStep?) {
        val viewModel = getViewModel()
        viewModel.feedState = viewModel.currentFeedState()?.copy(
                subscriptionStep = subscriptionStep
        )
        viewModel.updateItems(false)
    }

    override fun dismiss() {
        // The login result comes back to onActivityResult under REQUEST_CODE_LOGIN, where the
        // presenter's pending action is replayed.
        startActivityForResult(LoginActivity.createIntent(requireContext(), true), REQUEST_CODE_LOGIN)
    }

    override fun showScreen(screen: Screen) {
        // When the fragment is detached, context is null and the screen is not opened.
        context?.let { context ->
            startActivity(ScreenFromScriptActivity.IntentBuilder.createIntent(context, screen))
        }
    }

    fun getBinding(): FragmentAggregatedFeedBinding {
        return binding
    }

    fun getMyCirclesPresenter(): AggregatedFeedBasePresenter {
        return myCirclesPresenter
    }

    /**
     * Tapping a circle tile opens that circle's own feed; it does nothing while the fragment has
     * no activity.
     */
    private val viewModelClickListener = object: CircleItemCallback {
        override fun onCircleClicked(viewModel: CircleItemViewModel) {
            val activity = activity
            activity?.let {
                it.startActivity(CircleFeedActivity.createIntent(it, viewModel.circleId))
            }
        }
    }

    // The tip over a circle tile: tapping it loads the circles again and marks the circle
    // onboarding step it stood for (CircleListPresenter.clearSubscriptions).
    private val refreshListener = Runnable {
        myCirclesPresenter.clearSubscriptions()
    }

    override fun showRetry() {
    }

    override fun showEmpty() {
    }

    /**
     * Shows a retry or cancel dialog using the circles_feed_manual_refresh_failed title and text;
     * the positive button passes this fragment to a RetryListener.
     */
    override fun notifyDataChanged() {
        val builder = AlertDialogBuilder(requireContext())
        builder.setPositiveText(R.string.retry)
        builder.setPositiveTextColor(R.color.dark_pink_five)
        builder.setNegativeText(R.string.cancel)
        builder.setNegativeTextColor(R.color.code_gray_2)
        builder.positiveListener = RetryListener(this)
        val confirmBuilder = builder.ConfirmBuilder(builder)
        confirmBuilder.setTitle(R.string.circles_feed_manual_refresh_failed_title)
        val contentBuilder = confirmBuilder.build()
        contentBuilder.setText(R.string.circles_feed_manual_refresh_failed_text)
        contentBuilder.create().show()
    }

    override fun onTabReselected() {
        // The call can reach lateinit members before onCreateView has set them, so that exception
        // is logged and the reselection is ignored.
        try {
            showEmptyState()
        } catch (e: UninitializedPropertyAccessException) {
            Ln.w(TAG, "onTabReselected called before onCreateView()")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's component is extended with a ContinuationAdapter bound to this fragment,
        // and the presenters and factories are then taken from its activity and app components.
        val fragmentComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this))
        val activityComponent = fragmentComponent.activityComponent
        presenter = activityComponent.circlesFeedPresenterProvider.get()
        myCirclesPresenter = activityComponent.aggregatedFeedPresenterProvider.get()
        val appComponent = fragmentComponent.appComponent
        viewModelFactory = appComponent.feedItemFactoryProvider.get()
        deeplinkLauncher = appComponent.createDeeplinkLauncher()

        // Saved state is restored only on recreation, and only for the feed presenter, matching
        // onSaveInstanceState.
        savedInstanceState?.let {
            PresenterStateSaver.restoreState(getReportPresenter(), it)
        }

        // On first creation the circles are refreshed here and again in onResume, which follows
        // onCreate.
        getReportPresenter().setLoading(false)
        getMyCirclesPresenter().refresh()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Both presenters are attached before the binding and view model below are created.
        getReportPresenter().attachView(this)
        getMyCirclesPresenter().attachView(this)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aggregated_feed, container, false, null)

        (activity as? MainView)?.showBottomBar()

        // Post actions go to the feed presenter, and deep links found inside posts are passed to
        // its showMessage.
        val postCallbacks = object : PostCallbacks(
            getReportPresenter(),
            this,
            { deeplink: String ->
                getReportPresenter().showMessage(deeplink)
            }
        ) {
            override fun getPostListViewModel(): PostListViewModel {
                return this@AggregatedFeedFragment.getViewModel()
            }

            override fun getHostActivity(): FragmentActivity? {
                return this@AggregatedFeedFragment.activity
            }

            override fun onCircleHeaderClicked(postViewModel: PostViewModel) {
                // A header click opens a circle feed only when the matching post has a circle id
                // and the fragment is attached.
                val circleId = getPostListViewModel().findPost(postViewModel).circleId()
                if (circleId != null) {
                    this@AggregatedFeedFragment.activity?.let {
                        it.startActivity(CircleFeedActivity.createIntent(it, circleId))
                    }
                }
            }
        }

        val feedClickListener: FeedClickListener = object: FeedClickListener {
            override fun onDeeplinkClicked(deepLink: String) {
                // Deep links tapped in the feed header are opened by the presenter and no result
                // is expected back.
                getReportPresenter().openDeeplink(
                    deepLink,
                    AndroidDeeplinkLaunchData.notForResult()
                )
            }

            override fun onDiscoverCirclesClicked() {
                activity?.let {
                    it.startActivity(Intent(it, CirclesDiscoverActivity::class.java))
                }
            }
        }

        val refreshCallback: RefreshCallback = object: RefreshCallback() {
            override fun onDismiss() {
                // When the error item is dismissed, loading is turned off and the refreshing state
                // is cleared, so the rebuilt list no longer reflects a refresh.
                getReportPresenter().setLoading(false)
                val viewModel = getViewModel()
                viewModel.refreshingState = null
                viewModel.updateItems(false)
            }
        }

        // This view model is the one that getViewModel and every callback above use; it also links
        // the tip, error and circle tile listeners defined in this class.
        postListViewModel = PostListViewModel(
            viewModelFactory,
            postCallbacks,
            FeedType.CIRCLES_AGGREGATED,
            feedClickListener,
            null,
            null,
            tipListener = refreshListener,
            errorListener = refreshCallback,
            circleItemCallback = viewModelClickListener
        )

        binding.viewModel = getViewModel()
        val linearLayoutManager = FillViewportLinearLayoutManager(requireContext())
        binding.recycler.layoutManager = linearLayoutManager
        // ColorUtils.parseColor receives the refresh spinner colour as a hex string.
        binding.swipeRefreshLayout.setColorSchemeColors(ColorUtils.parseColor(0, "#b2002b"))
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful login replays the deferred action; a cancelled login leaves
        // pendingAction stored on the presenter.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                val feedPresenter = getReportPresenter()
                Ln.d("BaseFeedPresenterImpl", "triggerDeferredActionAfterProfileSetup()")
                val deferredAction = feedPresenter.pendingAction
                if (deferredAction != null) {
                    feedPresenter.processDeferredAction(deferredAction)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching both presenters pairs with the attach calls in onCreateView, so no callbacks
        // reach a destroyed view.
        getReportPresenter().detachView(this)
        getMyCirclesPresenter().detachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Every resume resets the feed presenter to its empty state and reloads the circles.
        getReportPresenter().showEmptyState()
        getMyCirclesPresenter().refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the feed presenter's state is saved; myCirclesPresenter is refreshed again instead.
        PresenterStateSaver.saveState(getReportPresenter(), outState)
    }

    companion object {
        /**
         * TAG is used as both screen names and as the log tag; REQUEST_CODE_LOGIN links dismiss to
         * onActivityResult.
         */
        private const val TAG = "AggregatedFeedFragment"
        private const val REQUEST_CODE_LOGIN = 3456
    }
}

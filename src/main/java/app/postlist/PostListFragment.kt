/*
 * Base fragment for a post list whose subclasses supply the list, swipe layout, view model and
 * report presenter. onViewCreated wires activity-scoped view models, keyed by tag, that are shared
 * with a bottom-sheet menu, a report sheet and a failed-report dialog. A post goes from
 * showPostMenu into the menu's extras, comes back in onMenuItemSelected, and then either has its
 * link copied or opens the report sheet, whose submit handler hands it to the presenter. The
 * presenter's result comes back through showLoadingComplete or showShareSheet, and the retry
 * dialog re-sends the post and reason it was given.
 */
package app.postlist

import adapter.FeedItemViewModel
import adapter.PostListViewModel
import adapter.PostMenuView
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.MenuOption
import binding.FunctionalObserver
import app.bottomsheet.BaseBottomSheetMenu
import app.bottomsheet.BottomSheetLayoutFragment
import app.bottomsheet.BottomSheetMenuFragment as BottomSheetListMenuFragment
import app.clicks.ConfirmDialogFragment
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.util.RuntimeAssert
import content.ContentItem
import app.feed.model.ItemAction
import app.feed.model.ReportReason
import app.deferred.DeferredPostView
import report.ErrorReporter
import postdetails.PostViewHolderBinder
import app.content2.ContentPresenterBase
import report.ReportViewModel
import app.ui.shared.SnackbarUtils
import t4.e0_2
import app.util.AndroidUtils

abstract class PostListFragment : BaseFragment(), DeferredPostView, PostMenuView {

    companion object {
        const val DEFAULT_INDEX = 0
        private const val EXTRA_POST = "EXTRA_POST"
        private const val EXTRA_REPORT_REASON = "EXTRA_REPORT_REASON"
        /**
         * These tags must match wherever a model or sheet is looked up again; the fragment tags
         * used with findFragmentByTag and show are built by prefixing them.
         */
        private const val BOTTOM_SHEET_MENU_MODEL_TAG = "PostListFragment-BSMenu"
        private const val BS_REPORT_MENU_MODEL_TAG = "PostListFragment-BSReport"
        private const val DIALOG_MODEL_REPORT_FAILED_TAG = "PostListFragment-ReportFailed"
    }

    /**
     * These accessors are called at each event rather than cached, so they must return live
     * objects for as long as the view exists.
     */
    abstract fun getRecyclerView(): RecyclerView
    abstract fun getReportPresenter(): ContentPresenterBase
    abstract fun getViewModel(): PostListViewModel
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping models to the activity lets the bottom sheets and dialog, which are their own
        // fragments, reach the same instances through the tag passed to them as EXTRA_MODEL_TAG.
        val menuModel = ViewModelProvider(requireActivity())
            .b(
                BottomSheetListMenuFragment.BottomSheetMenuViewModel::class.java,
                BOTTOM_SHEET_MENU_MODEL_TAG
            )

        // Bound to the view lifecycle, so selections stop reaching this fragment once its view is
        // destroyed.
        menuModel.itemSelected.e(
            viewLifecycleOwner,
            FunctionalObserver(::onMenuItemSelected, menuModel)
        )

        val reportModel = ViewModelProvider(requireActivity())
            .b(
                ReportViewModel::class.java,
                BS_REPORT_MENU_MODEL_TAG
            )

        // The handler is reassigned on each view creation, so it always calls into the current
        // fragment's presenter.
        reportModel.submitHandler = { reason: ReportReason, post: ContentItem? ->
            getReportPresenter().onItemUpdated(
                reason,
                post
            )
        }

        // Both this observer and the listener below watch the same dialog tag; this one only
        // closes the report sheet.
        ConfirmDialogFragment.FragmentDialogs.observeResult(
            this,
            DIALOG_MODEL_REPORT_FAILED_TAG
        ) {
            BottomSheetLayoutFragment.Launcher.dismissSheet(
                requireActivity(),
                BS_REPORT_MENU_MODEL_TAG
            )
        }

        ConfirmDialogFragment.FragmentDialogs.observeResultListener(
            this,
            DIALOG_MODEL_REPORT_FAILED_TAG
        ) { _ ->
            // The observer gets the button; the bundle stays on the dialog's model.
            val result = ViewModelProvider(requireActivity())
                .get(DIALOG_MODEL_REPORT_FAILED_TAG, ConfirmDialogFragment.DialogViewModel::class.java).extras
            // The casts are to nullable types, so a missing key yields null instead of throwing.
            val post = result?.getSerializable(EXTRA_POST) as ContentItem?
            val reason = result?.getSerializable(EXTRA_REPORT_REASON) as ReportReason?

            if (result != null && post != null && reason != null) {
                // The loading state is set before the re-send so the sheet shows progress until
                // showLoadingComplete or showShareSheet answers.
                setReportLoading(true)
                getReportPresenter().onItemUpdated(
                    result.getSerializable(EXTRA_REPORT_REASON) as ReportReason,
                    result.getSerializable(EXTRA_POST) as ContentItem
                )
            } else {
                // Without both values nothing can be re-sent, so the sheet is closed, and debug
                // builds crash to surface the gap.
                BottomSheetLayoutFragment.Launcher.dismissSheet(
                    requireActivity(),
                    BS_REPORT_MENU_MODEL_TAG
                )

                RuntimeAssert.crashInDebug("Post and/or report reason not found in the bundle - this should never happen!")
            }
        }

        // A pull to refresh is routed to the presenter's onDismiss.
        getSwipeRefreshLayout().setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { getReportPresenter().onDismiss() })
    }

    final override fun showPost(post: ContentItem) {
        // The model is updated first so rows that are off screen get the new data when they are
        // bound later.
        getViewModel().updatePost(post)
        try {
            val index = getViewModel().indexOfPost(post.id())
            val feedItemViewModel = getViewModel().items[index] as FeedItemViewModel
            // Only a row that is laid out has a view holder; otherwise the method stops, relying
            // on the update above.
            val viewHolder = getRecyclerView().findViewHolderForAdapterPosition(index) ?: return
            PostViewHolderBinder(viewHolder.itemView).bindPost(post, feedItemViewModel)
        } catch (e: Throwable) {
            // A bad index or a row that isn't a FeedItemViewModel throws, and the error is
            // reported instead of crashing.
            ErrorReporter.report(e)
        }
    }

    /**
     * Same path as showPost, but binds the added like.
     */
    final override fun showLikeAdded(post: ContentItem) {
        getViewModel().updatePost(post)
        try {
            val index = getViewModel().indexOfPost(post.id())
            val feedItemViewModel = getViewModel().items[index] as FeedItemViewModel
            val viewHolder = getRecyclerView().findViewHolderForAdapterPosition(index) ?: return
            PostViewHolderBinder(viewHolder.itemView).bindLikeAdded(post, feedItemViewModel)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    final override fun showPostMenu(post: ContentItem?, feedMenuItems: List<ItemAction>) {
        val hostActivity = requireActivity()
        // Each action maps to one option, so [COPY, REPORT] gives [CopyLink, Report]; the when
        // lists both enum values, so it needs no else.
        val menuItems = feedMenuItems.map {
            when (it) {
                ItemAction.COPY -> {
                    MenuOption.CopyLink
                }
                ItemAction.REPORT -> {
                    MenuOption.Report
                }
            }
        }

        val extras = Bundle().apply {
            // The post, which may be null, comes back to onMenuItemSelected as its extra bundle.
            putSerializable(EXTRA_POST, post)
        }

        BottomSheetListMenuFragment().apply {
            arguments = Bundle().apply {
                putSerializable("EXTRA_ITEMS", ArrayList(menuItems))
                putString("EXTRA_MODEL_TAG", BOTTOM_SHEET_MENU_MODEL_TAG)
                putBundle("EXTRA", extras)
            }
        }.show(
            hostActivity.supportFragmentManager,
            "BottomSheetListMenuFragment-$BOTTOM_SHEET_MENU_MODEL_TAG"
        )
    }

    final override fun showLoadingComplete() {
        // The report sheet may already be gone, so the lookup is nullable and only the snackbar is
        // sure to show.
        val bsMenuReport = requireActivity()
            .supportFragmentManager
            .findFragmentByTag("BottomSheetLayoutFragment-$BS_REPORT_MENU_MODEL_TAG") as BaseBottomSheetMenu?

        bsMenuReport?.dismiss()
        SnackbarUtils.showMessage(requireActivity(), getString(R.string.report_post_sent))
    }

    final override fun showShareSheet(reason: ReportReason, post: ContentItem) {
        // Clears the loading set before the send, then shows a retry dialog whose arguments carry
        // the post and reason for the re-send in onViewCreated.
        setReportLoading(false)

        ViewModelProvider(requireActivity())
            .b(ReportViewModel::class.java, BS_REPORT_MENU_MODEL_TAG).apply {
                loadingState.i(false)
                enabledState.i(false)
            }

        val dialogConfig = ConfirmDialogFragment.Config(
            titleResId = R.string.report_post_send_failed_title,
            messageResId = R.string.report_post_send_failed_body,
            positiveButtonResId = R.string.retry,
            negativeButtonResId = R.string.cancel
        )

        val args = Bundle().apply {
            putSerializable(EXTRA_POST, post)
            putSerializable(EXTRA_REPORT_REASON, reason)
        }

        ConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_CONFIG", dialogConfig)
                putString("EXTRA_MODEL_TAG", DIALOG_MODEL_REPORT_FAILED_TAG)
                putBundle("EXTRA", args)
            }
        }.show(
            requireActivity().supportFragmentManager,
            "AlertDialogFragment-$DIALOG_MODEL_REPORT_FAILED_TAG"
        )
    }

    final override fun showProgress() {
        // All three loading callbacks just stop the refresh indicator.
        getSwipeRefreshLayout().isRefreshing = false
    }

    final override fun showContent() {
        getSwipeRefreshLayout().isRefreshing = false
    }

    final override fun hideLoading() {
        getSwipeRefreshLayout().isRefreshing = false
    }

    /**
     * Open, so subclasses can change what an empty list shows.
     */
    override fun showEmptyState() {
        scrollToTop()
    }

    /** Scrolls the list smoothly back to its first item and lays the activity's header flat. */
    fun scrollToTop() {
        // The scroller snaps the target to the start, so item 0 ends up at the very top; with no
        // layout manager no scroll happens.
        val smoothScroller = ScrollToTopScroller(context)
        smoothScroller.targetPosition = DEFAULT_INDEX
        getRecyclerView().layoutManager?.startSmoothScroll(smoothScroller)
        activity?.findViewById<View>(R.id.header)?.let { e0_2.i_2.s(it, 0f) }
    }

    /**
     * Called with true before a retry and with false in showShareSheet; both states get the same
     * flag.
     */
    fun setReportLoading(isLoading: Boolean) {
        ViewModelProvider(requireActivity())
            .b(ReportViewModel::class.java, BS_REPORT_MENU_MODEL_TAG).apply {
                loadingState.i(isLoading)
                enabledState.i(isLoading)
            }
    }

    /**
     * The extra is the bundle built in showPostMenu; with no post in it neither option does
     * anything.
     */
    private fun onMenuItemSelected(item: MenuOption, extra: Bundle?) {
        when (item) {
            MenuOption.CopyLink -> {
                val post = extra?.getSerializable(EXTRA_POST) as ContentItem?

                post?.let {
                    AndroidUtils.copyToClipboard(requireActivity(), it.link(), true)
                }
            }
            MenuOption.Report -> {
                val post = extra?.getSerializable(EXTRA_POST) as ContentItem?

                post?.let {
                    // The post goes into the report sheet's arguments so its submit handler later
                    // receives it.
                    BottomSheetLayoutFragment.Launcher.show(
                        requireActivity(),
                        BS_REPORT_MENU_MODEL_TAG,
                        Bundle().apply { putSerializable(EXTRA_POST, it) }
                    )
                }
            }
            else -> {
                // MenuOption has more values than this menu offers; any of them arriving here is
                // unexpected.
                RuntimeAssert.crashInDebug("Unknown menu option selected!")
            }
        }
    }

}

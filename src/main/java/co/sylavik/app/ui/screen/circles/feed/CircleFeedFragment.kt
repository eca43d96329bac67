/*
 * Shows one circle's feed and acts as the CircleFeedView that a CircleFeedBasePresenter drives.
 * onCreate must run before onCreateView: it resolves the presenter, the factory, Picasso, the
 * deeplink launcher and postListener from the activity component, and onCreateView builds the
 * PostListViewModel from them. The presenter then pushes state through the view callbacks.
 * showCircleInfo stores circleInfo and showCircle stores membersInfo, and the two are combined
 * into the header card row. Clicks go back to the presenter or open the setup wizard, login or
 * other activities. The @State fields hold the pending scroll target and the pending join-required
 * action across recreation.
 */
package co.sylavik.app.ui.screen.circles.feed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.sylavik.app.R
import co.sylavik.app.ui.screen.ScreenTransitions
import co.sylavik.app.ui.screen.circles.create.TorsaBexWizardActivity
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleActivity
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity
import co.sylavik.app.ui.screen.circles.memberlist.FeedMemberListActivity
import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.app.ui.views.recyclerview.FillViewportLinearLayoutManager
import co.sylavik.shared.Ln
import co.sylavik.shared.ruleengine.data.congrat.Screen

import com.evernote.android.state.State
import com.google.common.collect.j0_2 as ImmutableList
import com.squareup.picasso.Picasso

import app.congrat.scenes.DeeplinkLauncher

import actions.CircleFeedInfo
import actions.CircleFeedBasePresenter
import actions.CircleFeedView
import actions.CirclePostAction
import actions.AutoValue_CircleFeedInfo as DefaultCircleFeedInfo

import adapter.CircleHeaderListener
import adapter.CircleSetupListener
import adapter.ErrorListener
import adapter.FeedItemViewModel
import adapter.PostListType
import adapter.PostListViewModel
import adapter.RefreshingState

import appbar.AppBarController

import circlemodel.CircleSetupConfig.TorsaBexStep

import clicks.ViewClicks

import app.ui.shared.AlertDialogBuilder
import app.ui.shared.ColorUtils
import app.ui.shared.ContentHost
import app.dispatch5.CallbackDispatcher
import app.util.AndroidUtils
import co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity
import co.sylavik.app.ui.screen.feed.createpost.CreatePostActivity
import app.ui.shared.DisplayUtils

import app.binding2.FragmentCircleFeedBinding as FeedFragmentBinding

import events.FeedEvent

import feedlisteners.CirclePostListener
import feedlisteners.JoinRequiredDialogCallback
import feedlisteners.LeaveCircleDialogCallback
import feedlisteners.LoginResultContract
import feedlisteners.PostListenerDelegate
import feedlisteners.RefreshFailedDialogCallback

import app.feeditems.Builder
import content.ContentItem
import feed.Item
import app.posts.Message as LoadingFeedModel

import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory as ComponentProvider

import java.util.Locale

import loading.LoadingListener

import members.MembersData as DefaultMembersData
import members.MembersCtaData
import members.MembersData

import membership.CircleMembers
import membership.MembersInfo

import app.ui.dispatch.ContinuationAdapter

import app.postlist.FeedItemFactory
import app.postlist.PostListFragment
import app.postlist.ScrollToTopScroller

import presenterstate.PresenterState

import app.share3.ShareDeepLinks as ShareLinks

import toolbar.TitleScrollListener

import viewutils.ViewUtils

class CircleFeedFragment : PostListFragment(), CircleFeedView, ContentHost {

    /**
     * Set to true after showFeedItems has made its one attempt at postIdToScroll, so later feed
     * updates do not scroll again. A login result carrying a post id resets it to false.
     */
    @State var alreadyScrolled: Boolean = false
    /**
     * Target post for the one-time scroll. It comes from the arguments on a fresh create or from
     * the login result, and null means no scroll.
     */
    @State var postIdToScroll: String? = null
    /**
     * This field and postJoinPost are stored by showPostAction while the join-required dialog is
     * open. showLoading replays them and then clears both.
     */
    @State var postJoinAction: CirclePostAction? = null
    @State var postJoinPost: ContentItem? = null

    /**
     * Resolved in onCreate, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CircleFeedBasePresenter
    private lateinit var postListener: CirclePostListener
    private lateinit var feedViewModelFactory: FeedItemFactory
    private lateinit var picasso: Picasso
    private lateinit var deeplinkLauncher: DeeplinkLauncher<*>

    /**
     * Null until showCircleInfo runs. The setup listeners do nothing while it is null, and name
     * lookups fall back to "".
     */
    private var circleInfo: CircleFeedInfo? = null
    /**
     * Set by showCircle. While it is null, getShareInfo builds a default invite CTA and
     * showCircleInfo uses a member count of 0.
     */
    private var membersInfo: MembersInfo? = null

    // Skips one reload in onResume after an activity result asked for it
    private var skipNextResume = false

    // region login

    private val loginLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(LoginResultContract()) { postIdToScroll ->
            this.postIdToScroll = postIdToScroll
            // Only a non-null id re-arms the scroll. A null result clears postIdToScroll and
            // leaves alreadyScrolled unchanged.
            if (postIdToScroll != null) {
                alreadyScrolled = false
            }
        }

    // endregion

    // region circleJoined

    private var circleJoined: Boolean by OptionsMenuInvalidatingProperty(false /*by default*/, this)

    // endregion

    // region invitedBy

    private val invitedBy by lazy { arguments?.getString(KEY_INVITED_BY) }
    /**
     * True when the arguments carry KEY_INVITED_BY. It is passed to openOrJoinCircle on resume and
     * on retry.
     */
    private val hasInvitedBy by lazy { invitedBy != null }

    // endregion

    // region circleId

    val circleId: String by lazy { requireArguments().getString(KEY_CIRCLE_ID)!! }

    /** The circle's name once showCircleInfo has it, "" before. */
    val circleName: String
        get() = circleInfo?.circleName() ?: ""

    // endregion

    // region ViewModel

    private lateinit var slideDownAndUpTitleScrollListener: TitleScrollListener
    /**
     * Created in onCreateView, so a view callback that arrives before the view exists would throw
     * on access.
     */
    lateinit var postListViewModel: PostListViewModel
    override fun getViewModel(): PostListViewModel = postListViewModel

    // endregion

    // region binding

    lateinit var binding: FeedFragmentBinding

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attached before inflation, and paired with detachView in onDestroyView.
        presenter.attachView(this)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_circle_feed, container, false, null)
        val toolbarText = requireActivity().findViewById<TextView>(R.id.toolbarTextView)
        postListViewModel = PostListViewModel(
            feedViewModelFactory,
            postListener,
            PostListType.CIRCLES_SINGLE,
            circleHeaderListener = object : CircleHeaderListener {
                override fun onInviteClicked() {
                    // Before showCircle has run, getShareInfo returns a default invite CTA built
                    // from the circle deep link, so a link is available even then.
                    val cta = getShareInfo().ctaData()
                    if (cta != null) {
                        val shareDeepLink = cta.shareDeepLink()
                        // An empty link is skipped rather than launched.
                        if (shareDeepLink.isNotEmpty()) {
                            deeplinkLauncher.launchDeeplink(cta.shareDeepLink())
                        }
                    }
                }

                override fun onToggleClicked(viewModel: FeedItemViewModel) {
                    val toggled = viewModel.toggled
                    // Requires toggled to already hold a value. The flag is flipped, for example
                    // true becomes false, and the new state is reported with the circle name, or
                    // "" if circleInfo has not loaded yet.
                    val enabled = !toggled.value!!
                    toggled.k(enabled)
                    presenter.onNotificationStateChanged(circleId, circleInfo?.circleName() ?: "", enabled)
                }
            },
            torsaBexListener = object : CircleSetupListener {
                // Each setup listener opens TorsaBexWizardActivity focused on one step, using
                // REQUEST_CODE_CIRCLE_SETUP so onActivityResult can decide whether the next
                // onResume reloads. Each does nothing until circleInfo exists.
                override fun onDescriptionClicked() {
                    if (circleInfo != null) {
                        val intent = Intent(requireContext(), TorsaBexWizardActivity::class.java)
                        intent.putExtra("EXTRA_KEY_FOCUS_STEP", TorsaBexStep.DESCRIPTION)
                        intent.putExtra("EXTRA_KEY_CIRCLE_ID", circleId)
                        startActivityForResult(intent, REQUEST_CODE_CIRCLE_SETUP)
                    }
                }

                override fun onJourneyInvitationClicked() {
                    if (circleInfo != null) {
                        val intent = Intent(requireContext(), TorsaBexWizardActivity::class.java)
                        intent.putExtra("EXTRA_KEY_FOCUS_STEP", TorsaBexStep.JOURNEY_INVITATION)
                        intent.putExtra("EXTRA_KEY_CIRCLE_ID", circleId)
                        startActivityForResult(intent, REQUEST_CODE_CIRCLE_SETUP)
                    }
                }

                override fun onCoverClicked() {
                    // Copied into a local so the null check smart-casts and the cover image can be
                    // passed to the wizard.
                    val info = circleInfo
                    if (info != null) {
                        val intent = Intent(requireContext(), TorsaBexWizardActivity::class.java)
                        intent.putExtra("EXTRA_KEY_FOCUS_STEP", TorsaBexStep.COVER)
                        intent.putExtra("EXTRA_KEY_CIRCLE_ID", circleId)
                        intent.putExtra("EXTRA_KEY_CIRCLE_COVER", info.image())
                        startActivityForResult(intent, REQUEST_CODE_CIRCLE_SETUP)
                    }
                }

                override fun onWelcomePostClicked() {
                    if (circleInfo != null) {
                        val intent = Intent(requireContext(), TorsaBexWizardActivity::class.java)
                        intent.putExtra("EXTRA_KEY_FOCUS_STEP", TorsaBexStep.WELCOME_POST)
                        intent.putExtra("EXTRA_KEY_CIRCLE_ID", circleId)
                        startActivityForResult(intent, REQUEST_CODE_CIRCLE_SETUP)
                    }
                }
            },
            loadingListener = object : LoadingListener {
                override fun onLoadingStopped() {
                    postListViewModel.setLoading(false)
                }

                // The loading flag is set before the presenter is asked for the next page.
                override fun onLoadingStarted() {
                    postListViewModel.setLoading(true)
                    presenter.loadMore()
                }
            },
            errorListener = object : ErrorListener {
                override fun onRetryClicked() {
                    // The retry repeats the resume-time open call, then clears the refresh
                    // indicator row and rebuilds the list.
                    presenter.openOrJoinCircle(circleId, hasInvitedBy)
                    postListViewModel.refreshingState = null
                    postListViewModel.updateItems(false)
                }
            }
        )
        binding.setViewModel(postListViewModel)
        // The same FEED_COLOR is used in the default invite CTA from getShareInfo.
        binding.swipeRefreshLayout.setColorSchemeColors(
            ColorUtils.parseColor(0, FEED_COLOR)
        )
        slideDownAndUpTitleScrollListener = TitleScrollListener(toolbarText!!)

        val manager = FillViewportLinearLayoutManager(requireContext())
        binding.recycler.layoutManager = manager
        // Scroll events move the toolbar title, and onResume realigns it with updateTitle.
        binding.recycler.addOnScrollListener(slideDownAndUpTitleScrollListener)

        val memberButton = binding.joinNowButton
        ViewClicks.onClick(memberButton) {
            // Passes true no matter what hasInvitedBy holds, then shows a confirmation dialog
            // whose title includes the circle name.
            presenter.openOrJoinCircle(circleId, true)

            val joinDialog = AlertDialogBuilder(requireContext())
            joinDialog.picasso = picasso
            joinDialog.positiveText = getString(R.string.circles_join_confirmation_action).uppercase(Locale.ROOT)
            joinDialog.positiveColorRes(R.color.lipstick_red)
            val imageDialog = app.ui.shared.ImageDialogBuilder(joinDialog)
            imageDialog.imageRes = R.drawable.dialog_quit_circle
            imageDialog.cancelable = false
            val dialog = imageDialog.toContent()
            dialog.title(
                getString(
                    R.string.circles_join_confirmation_title,
                    circleInfo?.circleName()
                ),
                ContextCompat.getColor(requireContext(), R.color.lipstick_red),
                24
            )
            dialog.text(
                ContextCompat.getColor(requireContext(), R.color.black),
                getString(R.string.circles_join_confirmation_text)
            )
            dialog.create().show()
        }

        // A member's entry opens the composer for this circle, as its link does.
        binding.writePostButton.setOnClickListener {
            startActivity(Intent(requireContext(), CreatePostActivity::class.java).putExtra("CIRCLE_ID", circleId))
        }

        binding.bottomBar.setOnClickListener {
            // The bar hides itself and the list smooth-scrolls to position 0. hideProgressBar
            // makes the bar visible again.
            binding.bottomBar.visibility = View.GONE
            (binding.recycler.layoutManager as LinearLayoutManager).smoothScrollToPosition(
                binding.recycler, null, 0
            )
        }

        // The caller receives the inflated binding root.
        return binding.root
    }

    override fun appendFeedItems(posts: List<Item>) {
        Ln.i(SCREEN_NAME, "Not implemented for Android - Pagination feature")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached after super, mirroring the attach at the start of onCreateView.
        presenter.detachView(this)
    }

    // endregion

    // region Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ContinuationAdapter wraps this fragment for the child component. Everything onCreateView
        // needs is resolved here, first.
        val component = (ComponentProvider.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        presenter = component.activityComponent.circleFeedPresenterProvider.get()
        val appComponent = component.appComponent
        feedViewModelFactory = appComponent.feedItemFactoryProvider.get()
        picasso = appComponent.picassoProvider.get() as Picasso
        deeplinkLauncher = appComponent.createDeeplinkLauncher()

        // Without this call, neither onCreateOptionsMenu nor onPrepareOptionsMenu is invoked for
        // this fragment.
        setHasOptionsMenu(true)

        // Built after the presenter because it takes the presenter as an argument.
        postListener = CirclePostListener(this, presenter, PostListenerDelegate(this))

        // On recreation only the presenter state is restored here. KEY_POST_ID_TO_SCROLL is read
        // from the arguments only on a fresh create.
        if (savedInstanceState != null) {
            PresenterState.restore(presenter, savedInstanceState)
        } else {
            postIdToScroll = requireArguments().getString(KEY_POST_ID_TO_SCROLL)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.circle_feed, menu)

        val leaveCircleMenuItem = menu.findItem(R.id.action_leave_circle)
        val leaveCircleTitle = getString(R.string.circles_leave_action)
        val span = SpannableString(leaveCircleTitle)
        // The span covers the whole title, from 0 to its length, so the entire text is colored.
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.lipstick_red)),
            0,
            span.length,
            0
        )
        leaveCircleMenuItem.title = span

        // The admin item may have no submenu. In that case the settings title is left as inflated.
        val adminMenu = menu.findItem(R.id.action_circle_admin).subMenu
        val circleSettingsMenuItem = adminMenu?.findItem(R.id.action_circle_settings)
        val circleSettingsTitle = getString(R.string.circles_circle_settings)
        val settingsSpan = SpannableString(circleSettingsTitle)
        settingsSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.lipstick_red)),
            0,
            settingsSpan.length,
            0
        )
        circleSettingsMenuItem?.title = settingsSpan
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // False while circleInfo is null. Example: a joined moderator sees the admin item and not
        // the leave item, and a joined non-moderator sees the reverse.
        val isCircleFounder = circleInfo?.isModerator() == true
        val leaveCircleMenuItem = menu.findItem(R.id.action_leave_circle)
        leaveCircleMenuItem.apply {
            isVisible = circleJoined && !isCircleFounder
        }
        val adminMenu = menu.findItem(R.id.action_circle_admin)
        adminMenu.apply {
            isVisible = isCircleFounder
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_leave_circle -> {
                // When canQuit is true, a two-button confirmation runs LeaveCircleDialogCallback.
                // Otherwise, including when circleInfo is null, a one-button dialog explains that
                // leaving is not possible.
                if (circleInfo?.canQuit() == true) {
                    val showAlert = AlertDialogBuilder(requireContext())
                    showAlert.picasso = picasso
                    showAlert.positiveText = getString(R.string.circles_leave_confirmation_yes).uppercase(Locale.ROOT)
                    showAlert.positiveColorRes(R.color.lipstick_red)
                    showAlert.negativeText = getString(R.string.circles_leave_confirmation_no).uppercase(Locale.ROOT)
                    showAlert.negativeColorRes(R.color.code_gray_2)
                    showAlert.callback = LeaveCircleDialogCallback(this)
                    val imageDialog = app.ui.shared.ImageDialogBuilder(showAlert)
                    imageDialog.imageRes = R.drawable.dialog_quit_circle
                    imageDialog.cancelable = false
                    val dialog = imageDialog.toContent()
                    dialog.title(
                        getString(R.string.circles_leave_confirmation_title),
                        ContextCompat.getColor(requireContext(), R.color.lipstick_red),
                        24
                    )
                    dialog.text(
                        ContextCompat.getColor(requireContext(), R.color.black),
                        getString(R.string.circles_leave_confirmation_text)
                    )
                    dialog.create().show()
                } else {
                    val showAlert = AlertDialogBuilder(requireContext())
                    showAlert.picasso = picasso
                    showAlert.positiveText = getString(R.string.circles_cannot_leave_action).uppercase(Locale.ROOT)
                    showAlert.positiveColorRes(R.color.lipstick_red)
                    val imageDialog = app.ui.shared.ImageDialogBuilder(showAlert)
                    imageDialog.imageRes = R.drawable.dialog_quit_circle
                    imageDialog.cancelable = false
                    val dialog = imageDialog.toContent()
                    dialog.title(
                        getString(R.string.circles_cannot_leave_title),
                        ContextCompat.getColor(requireContext(), R.color.lipstick_red),
                        24
                    )
                    dialog.text(
                        ContextCompat.getColor(requireContext(), R.color.black),
                        getString(R.string.circles_cannot_leave_text)
                    )
                    dialog.create().show()
                }
                true
            }
            R.id.action_member_list -> {
                // The member list is opened with the circle id and the CIRCLE feed type.
                val intent = Intent(requireActivity(), FeedMemberListActivity::class.java)
                intent.putExtra("KEY_FEED_ID", circleId)
                intent.putExtra("KEY_FEED_TYPE", FeedMemberListActivity.FeedType.CIRCLE)
                startActivity(intent)
                true
            }
            R.id.action_member_requests -> TODO("Not implemented - Phase 2")
            R.id.action_circle_settings -> {
                // Opens the circle editor for this circle.
                val intent = Intent(requireContext(), CreateOrEditCircleActivity::class.java)
                    .putExtra("KEY_MODE", 1)
                    .putExtra("KEY_CIRCLE_ID", circleId)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // One resume is skipped after an activity result requests it, and the flag is cleared so
        // the following resume reloads again.
        if (skipNextResume) {
            skipNextResume = false
        } else {
            // Each normal resume asks the presenter to open or join the circle again, then
            // realigns the toolbar title with the list's scroll position.
            presenter.openOrJoinCircle(circleId, hasInvitedBy)
            slideDownAndUpTitleScrollListener.updateTitle(getRecyclerView())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with PresenterState.restore in onCreate.
        PresenterState.save(presenter, outState)
    }

    // endregion

    // region CircleFeedView

    override fun showCircle(members: CircleMembers) {
        val membersData = members.membersData()
        // Stored so that showCircleInfo and getShareInfo can use the count and data if they run
        // later.
        membersInfo = MembersInfo(members.membersCount(), membersData)

        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.let {
            // Change animations are turned off for the card swap below. showFeedItems turns them
            // back on.
            it.supportsChangeAnimations = false
        }

        // The card is rebuilt only when circleInfo has already arrived. Otherwise showCircleInfo
        // builds it later using membersInfo.
        circleInfo?.let { info ->
            val animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
            // The swap runs inside ScreenTransitions.animateChange, timed with the platform's
            // short animation duration.
            ScreenTransitions.animateChange(this, view, animationDuration) {
                postListViewModel.feedItemViewModel =
                    feedViewModelFactory.createCardItem(info, membersData, members.membersCount())
                postListViewModel.updateItems(false)
            }
        }
    }

    override fun showCircleInfo(info: DefaultCircleFeedInfo) {
        circleInfo = info
        // Builds the header card from the info, getShareInfo and the member count, which is 0
        // until showCircle has stored membersInfo.
        postListViewModel.feedItemViewModel =
            feedViewModelFactory.createCardItem(info, getShareInfo(), membersInfo?.count ?: 0)
        postListViewModel.updateItems(false)

        // Assigning this invalidates the options menu whenever the joined state changes.
        circleJoined = info.isJoined
        val join = !circleJoined
        ViewUtils.setVisible(binding.joinLayout, join)
        // For a non-member the join bar is shown and 82dp of bottom padding keeps the last rows
        // reachable. For a member the padding returns to 0.
        if (join) {
            // Leaves room below the list for the join bar
            binding.recycler.setPadding(0, 0, 0, DisplayUtils.dpToPx(82))
        } else {
            binding.recycler.setPadding(0, 0, 0, 0)
        }
        val circleName = info.circleName()
        (activity as CircleFeedActivity?)?.let {
            it.binding.toolbarTextView.text = circleName
        }

        if (requireArguments().getBoolean(KEY_LAUNCH_CIRCLE_SETUP_WIZARD)) {
            // Make sure that the setup wizard is only launched once
            requireArguments().putBoolean(KEY_LAUNCH_CIRCLE_SETUP_WIZARD, false)

            // The wizard receives the id, name and cover, and its result uses the same request
            // code as the listener launches.
            val intent = Intent(requireContext(), TorsaBexWizardActivity::class.java)
            intent.putExtra("EXTRA_KEY_CIRCLE_ID", circleId)
            intent.putExtra("EXTRA_KEY_CIRCLE_NAME", circleName)
            intent.putExtra("EXTRA_KEY_CIRCLE_COVER", info.image())
            startActivityForResult(intent, REQUEST_CODE_CIRCLE_SETUP)
        }
    }

    override fun showMessage(deeplink: String) {
        // The deeplink is passed straight to the launcher.
        deeplinkLauncher.launchDeeplink(deeplink)
    }

    override fun showLoading() {
        // Copied into a local so the null check smart-casts inside the when. Example: EDIT stored
        // by showPostAction leads to presenter.editPost on the stored post. Any other action is
        // ignored, but both fields are still cleared.
        val postJoinAction = postJoinAction
        if (postJoinPost != null && postJoinAction != null) {
            when (postJoinAction) {
                CirclePostAction.COPY -> presenter.copyPost(postJoinPost!!)
                CirclePostAction.EDIT -> presenter.editPost(postJoinPost!!)
                CirclePostAction.USER_PROFILE -> presenter.openUserProfile(postJoinPost!!)
                CirclePostAction.DELETE -> presenter.openDeleteDialog(postJoinPost!!)
                else -> {
                    // no - op
                }
            }
            // cleanup
            this.postJoinAction = null
            postJoinPost = null
        }
    }

    override fun hideLoading2() {
        // Shows the join-failed toast and then finishes the host activity through close.
        Toast.makeText(
            requireActivity(),
            R.string.circles_join_error,
            Toast.LENGTH_SHORT
        ).show()
        close()
    }

    override fun showErrorMessage(loadingFeedModel: LoadingFeedModel) {
        Ln.i(SCREEN_NAME, "Not implemented for Android - Pagination feature")
    }

    override fun showMessage(loadingFeedModel: LoadingFeedModel) {
        Ln.i(SCREEN_NAME, "Not implemented for Android - Pagination feature")
    }

    override fun showRetry() {
        (requireActivity() as CircleFeedActivity).binding.networkErrorLayout.errorView.visibility = View.GONE
    }

    override fun showGenericError() {
        val showAlert = AlertDialogBuilder(requireContext())
        showAlert.positiveTextRes(R.string.retry)
        showAlert.positiveColorRes(R.color.dark_pink_five)
        showAlert.negativeTextRes(R.string.cancel)
        showAlert.negativeColorRes(R.color.code_gray_2)
        showAlert.callback = object : AlertDialogBuilder.Callback {
            override fun onPositiveClick(dialog: DialogInterface) {
                // The positive button retries through the presenter with the circle id and name,
                // or "" before circleInfo exists.
                presenter.retryAfterError(circleId, circleInfo?.circleName() ?: "")
            }
        }
        val dialog =
            showAlert.SimpleDialogBuilder(showAlert)
        dialog.titleRes(R.string.circles_generic_error_title)
        val messageDialog = dialog.toMessage()
        messageDialog.messageRes(R.string.circles_generic_error_text)
        messageDialog.build().show()
    }

    override fun notifyDataChanged() {
        val showAlert = AlertDialogBuilder(requireContext())
        showAlert.positiveTextRes(R.string.retry)
        showAlert.positiveColorRes(R.color.dark_pink_five)
        showAlert.negativeTextRes(R.string.cancel)
        showAlert.negativeColorRes(R.color.code_gray_2)
        // RefreshFailedDialogCallback handles this dialog's buttons.
        showAlert.callback = RefreshFailedDialogCallback(this)
        val dialog =
            showAlert.SimpleDialogBuilder(showAlert)
        dialog.titleRes(R.string.circles_feed_manual_refresh_failed_title)
        val messageDialog = dialog.toMessage()
        messageDialog.messageRes(R.string.circles_feed_manual_refresh_failed_text)
        messageDialog.build().show()
    }

    override fun setRefreshing2(refresh: Boolean) {
        // The flag is wrapped in a RefreshingState and the rows are rebuilt. onRetryClicked resets
        // the state to null.
        postListViewModel.refreshingState = RefreshingState(refresh)
        postListViewModel.updateItems(false)
    }

    override fun onFeedRefreshed() {
        // Drops the composer template row, the same row hideComposer removes.
        postListViewModel.torsaBexViewModel = null
        postListViewModel.updateItems(false)
    }

    override fun hideProgressBar() {
        // Shows the bottom bar and pads the list by 90dp so the bar does not cover the last row.
        binding.bottomBar.visibility = View.VISIBLE
        binding.recycler.setPadding(0, 0, 0, DisplayUtils.dpToPx(90))
    }

    override fun hideBottomBar() {
        binding.bottomBar.visibility = View.GONE
    }

    override fun showScreen(screen: Screen) {
        context?.let { startActivity(ScreenFromScriptActivity.IntentBuilder.createIntent(it, screen)) }
    }

    override fun dismiss() {
        // The result arrives in onActivityResult under REQUEST_CODE_LOG_IN.
        startActivityForResult(LoginActivity.createIntent(requireContext(), true), REQUEST_CODE_LOG_IN)
    }

    override fun onFeedEvent(event: FeedEvent) {
        // Expands the app bar only when the activity provides an AppBarController.
        AppBarController.from(activity).ifPresent {
            it.setExpanded(true)
        }
    }

    /** The presenter's empty state (CircleFeedView's EmptyStateView) is the post list's own. */
    override fun showEmptyState(flag: Boolean) {
        showEmptyState()
    }

    override fun showFeedItems(posts: List<Item>, scrollToTop: Boolean) {
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.let {
            // Re-enables the change animations that showCircle turned off.
            it.supportsChangeAnimations = true
        }
        Ln.i(
            SCREEN_NAME,
            "updateFeed called with: %d entries",
            posts.size
        )
        postListViewModel.setPosts(posts, scrollToTop, false)

        val postIdToScroll = postIdToScroll
        // The scroll is attempted at most once per postIdToScroll. An IllegalStateException thrown
        // in the attempt is only logged, and alreadyScrolled is still set, so a failed target is
        // not retried.
        if (postIdToScroll != null && !alreadyScrolled) {
            try {
                val scrollIndex = postListViewModel.indexOfPost(postIdToScroll)
                val scroller = ScrollToTopScroller(context)
                scroller.targetPosition = scrollIndex
                getRecyclerView().layoutManager?.startSmoothScroll(scroller)

                activity?.findViewById<View>(R.id.toolbar)
                    ?.let { toolbar -> ViewCompat.setElevation(toolbar, 12F) }

                AppBarController.from(activity).ifPresent {
                    it.setExpanded(true)
                }
            } catch (exception: IllegalStateException) {
                Ln.w(SCREEN_NAME, "Cannot scroll to Post with ID: " + postIdToScroll)
            }
            alreadyScrolled = true
        }
    }

    override fun showNetworkError() {
        (requireActivity() as CircleFeedActivity).binding.networkErrorLayout.errorView.visibility = View.VISIBLE
    }

    override fun showAction(postModel: ContentItem) {
        val activity: Activity = requireActivity()
        // Starts DailyPledgeActivity for the given post from the host activity.
        activity.startActivity(DailyPledgeActivity.createIntent(activity, postModel))
    }

    override fun showComposerTemplate(torsaBexModel: Builder) {
        // Adds a banner row built from the template through the view model's own factory.
        postListViewModel.torsaBexViewModel =
            postListViewModel.feedItemFactory.createBannerItem(torsaBexModel)
        postListViewModel.updateItems(false)
    }

    override fun hideComposer() {
        // Takes the composer template row that showComposerTemplate added out of the list again.
        postListViewModel.torsaBexViewModel = null
        postListViewModel.updateItems(false)
    }

    override fun showPostComposer() {
        // Controls only the write-post entry, whose click handler is set in onCreateView.
        binding.writePostButton.visibility = View.VISIBLE
    }

    override fun hidePostComposer() {
        binding.writePostButton.visibility = View.GONE
    }

    override fun setPostLiked(post: ContentItem, liked: Boolean) {
        // Like state is delegated to postListener.
        postListener.setLiked(post, liked)
    }

    override fun showPostAction(post: ContentItem, postJoinAction: CirclePostAction?) {
        // Stores the action and post for showLoading to replay, then asks for confirmation through
        // JoinRequiredDialogCallback.
        this.postJoinAction = postJoinAction
        this.postJoinPost = post

        val showAlert = AlertDialogBuilder(requireContext())
        showAlert.picasso = picasso
        showAlert.positiveText = getString(R.string.circles_join_required_action_positive).uppercase(Locale.ROOT)
        showAlert.positiveColorRes(R.color.lipstick_red)
        showAlert.negativeText = getString(R.string.circles_join_required_action_negative).uppercase(Locale.ROOT)
        showAlert.callback = JoinRequiredDialogCallback(this)
        val imageDialog = app.ui.shared.ImageDialogBuilder(showAlert)
        imageDialog.imageRes = R.drawable.dialog_quit_circle
        imageDialog.cancelable = false
        val dialog = imageDialog.toContent()
        dialog.title(
            getString(R.string.circles_join_required_title, circleInfo?.circleName()),
            ContextCompat.getColor(requireContext(), R.color.lipstick_red),
            24
        )
        dialog.text(
            ContextCompat.getColor(requireContext(), R.color.black),
            getString(R.string.circles_join_required_text)
        )
        dialog.create().show()
    }

    override fun close() {
        // Finishes the host activity when one is attached.
        activity?.finish()
    }

    override fun copyPostLink(post: ContentItem) {
        // Copies the post's link to the clipboard through AndroidUtils.
        AndroidUtils.copyToClipboard(requireActivity(), post.link(), true)
    }

    override fun showPostDetails(post: ContentItem) {
        val activity = requireActivity()
        // Opens PostDetailsActivity for the post from the host activity.
        activity.startActivity(PostDetailsActivity.createIntent(activity, post, false, true))
    }

    /** Only the positive button acts: it deletes the post through the presenter. */
    override fun showDeletePostDialog(post: ContentItem) {
        val showAlert = AlertDialogBuilder(requireContext())
        showAlert.positiveTextRes(R.string.circles_delete_dialog_positive_button)
        showAlert.positiveColorRes(R.color.lipstick_red)
        showAlert.negativeTextRes(R.string.circles_delete_dialog_negative_button)
        showAlert.negativeColorRes(R.color.code_gray_2)
        showAlert.callback = object : AlertDialogBuilder.Callback {
            override fun onPositiveClick(dialog: DialogInterface) {
                // The post is deleted only from the positive button callback.
                presenter.deletePost(post)
            }
        }
        val dialog = showAlert.SimpleDialogBuilder(showAlert)
        dialog.titleRes(R.string.circles_delete_dialog_title)
        val messageDialog = dialog.toMessage()
        messageDialog.messageRes(R.string.circles_delete_dialog_subtitle)
        messageDialog.build().show()
    }

    // endregion

    // region Activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the login and setup request codes. Other results only reach super.
        when (requestCode) {
            REQUEST_CODE_LOG_IN -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Ln.d("BaseFeedPresenterImpl", "triggerDeferredActionAfterProfileSetup()")
                        // After a successful login, the action the presenter kept pending, if any,
                        // is processed.
                        val deferredAction = presenter.pendingAction
                        if (deferredAction != null) {
                            presenter.processDeferredAction(deferredAction)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // Login was cancelled: finish the circle screen as well
                        skipNextResume = true
                        // skipNextResume is set first, so this fragment does not reload while its
                        // activity is finishing.
                        requireActivity().finish()
                    }
                }
            }
            REQUEST_CODE_CIRCLE_SETUP -> {
                // A cancelled wizard skips the next reload. Any other result, such as RESULT_OK,
                // leaves the flag false so onResume reloads.
                skipNextResume = (resultCode == Activity.RESULT_CANCELED)
            }
        }
    }

    // endregion

    // region HasToolbar

    override fun getScreenName(): String = SCREEN_NAME

    /**
     * Returns the same SCREEN_NAME as getScreenName.
     */
    override fun getScreenName2(): String = SCREEN_NAME

    /** The activity's listener for this screen's content; it clears it when back finds no content. */
    private var contentListener: CallbackDispatcher? = null

    override fun setContentListener(callbackDispatcher: CallbackDispatcher?) {
        // Replaces any listener stored earlier.
        contentListener = callbackDispatcher
    }

    override fun hasContent(): Boolean {
        // Reports content only when no AppBarController is found for the activity.
        return !AppBarController.from(activity).isPresent
    }

    override fun getReportPresenter(): CircleFeedBasePresenter = presenter

    override fun getRecyclerView(): RecyclerView {
        // PostListFragment's hooks receive the recycler from this fragment's binding.
        return binding.recycler
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    // endregion

    fun getShareInfo(): MembersData {
        // Once showCircle has run, its membersData is returned and must be non-null because of !!.
        // Before that, a default is built with an empty list and an invite CTA that links to the
        // circle.
        val membersInfo = membersInfo
        return if (membersInfo != null) {
            membersInfo.membersData!!
        } else {
            DefaultMembersData(
                ImmutableList.of(),
                MembersCtaData("invite", FEED_COLOR, ShareLinks.circleDeepLink(circleId))
            )
        }
    }

    companion object {
        /**
         * Argument keys that the fragment reads from its arguments bundle.
         */
        const val KEY_INVITED_BY = "KEY_INVITED_BY"
        const val KEY_CIRCLE_ID = "KEY_CIRCLE_ID"
        const val KEY_POST_ID_TO_SCROLL = "KEY_POST_ID_TO_SCROLL"
        const val KEY_LAUNCH_CIRCLE_SETUP_WIZARD = "KEY_LAUNCH_CIRCLE_SETUP_WIZARD"

        /**
         * onActivityResult uses these request codes to tell setup results from login results.
         */
        private const val REQUEST_CODE_CIRCLE_SETUP = 864
        private const val REQUEST_CODE_LOG_IN = 3456

        private const val FEED_COLOR = "#b2002b"

        private const val SCREEN_NAME = "AggregatedFeedFragment"
    }

}

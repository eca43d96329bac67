/*
 * Shows one post with its comment list and an input for writing a new comment, and implements the
 * view callbacks a presenter drives. onCreate takes the presenter, item factory and share manager
 * from the injection components and restores presenter state. onCreateView attaches itself to the
 * presenter, binds the layout, builds the post and comment callbacks, and creates the view model.
 * It also routes results from bottom-sheet menus, the report sheet and confirm dialogs back to the
 * presenter through activity-scoped models keyed by tag strings. onResume asks the presenter to
 * load, and the presenter answers through the show* methods, which rebuild the PostDetailsState of
 * comments, post and outgoing comment; the fragment arguments also hold the latest post under
 * KEY_POST.
 */
package postdetails

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BottomMenuItem
import app.binding2.FragmentPostDetailsBinding
import app.bottomsheet.BaseBottomSheetMenu
import app.bottomsheet.BottomSheetMenuFragment
import app.bottomsheet.BottomSheetLayoutFragment
import app.util.AndroidUtils
import report.ReportViewModel
import app.clicks.ConfirmDialogFragment
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.AppComponentImpl
import app.postdetails.PostDetailsPresenterBase
import app.postdetails.PostDetailsView
import app.postlist.FeedItemFactory
import app.theme.DlsTheme
import app.ui.adapter.ActionHandler
import app.ui.adapter.CommentContent
import app.ui.adapter.CommentViewState
import app.ui.adapter.PostAttachmentViewModel
import app.ui.adapter.PostListener
import app.ui.adapter.PostViewModel
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.ColorUtils
import app.ui.shared.KeyboardUtils
import app.ui.shared.SnackbarUtils
import presenterstate.PresenterState
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.ShareDeeplinks
import co.sylavik.app.ui.screen.ShareManager
import co.sylavik.app.ui.screen.requireActivityStarted
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity
import co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.app.ui.views.elevation.ElevatedBehavior
import co.sylavik.shared.Ln
import co.sylavik.shared.config.share.model.ShareOption
import co.sylavik.shared.util.RuntimeAssert
import extensions.bindClick
import content.ContentItem
import content.FeedComment
import app.feed.model.ItemAction
import app.feed.model.ReportReason
import app.feed.model.ScreenState
import feed.ReplyTarget
import java.util.Optional
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.dispatch.ContinuationAdapter
import reportsheet.ReportSheetViewModel
import viewmodel.PostDetailsState
import viewmodel.PostDetailsViewModel
import viewutils.ViewUtils

/**
 * The fragment is its own TextWatcher, so the send button's enabled state follows every edit of
 * the comment input.
 */
class PostDetailsFragment : BaseFragment(), PostDetailsView, TextWatcher {
    /**
     * Inflated in onCreateView; any method that touches the layout before then throws.
     */
    private lateinit var binding: FragmentPostDetailsBinding

    /**
     * Created in onCreateView; holds the list state, the loaded comments, isAddCommentEnabled and
     * commentFocusState.
     */
    lateinit var viewModel: PostDetailsViewModel
    /**
     * Starts as the theme's primary color and is replaced by show(); used for the send button
     * tint, the outgoing comment header and the retry dialog buttons.
     */
    private var accentColor: Int = DlsTheme.colors.palette.primary.toArgb()
    lateinit var presenter: PostDetailsPresenterBase
    lateinit var feedViewModelFactory: FeedItemFactory
    private lateinit var postLikeHelper: PostLikeHelper
    private var currentPost: ContentItem? = null
    lateinit var shareManager: ShareManager
    private lateinit var postListener: PostListener

    /**
     * The !! throws when the argument is missing, so this is read only after hasPostId was checked
     * (onResume).
     */
    val postId: String by lazy {
        requireArguments().getString(KEY_POST_ID)!!
    }
    val feedId: String? by lazy {
        requireArguments().getString(KEY_FEED_ID)
    }
    val circleId: String? by lazy {
        requireArguments().getString(KEY_CIRCLE_ID)
    }
    /**
     * Not cached: each read deserializes the argument again, so it returns the post most recently
     * written by showComment, showPostOptions or showLikeAnimation; null until a post was passed
     * or loaded.
     */
    val post: ContentItem?
        get() = requireArguments().getSerializable(KEY_POST) as ContentItem?
    private val hasPostId: Boolean by lazy {
        !requireArguments().getString(KEY_POST_ID).isNullOrEmpty()
    }

    override fun getScreenName(): String {
        return "PostDetailsFragment"
    }

    override fun getScreenName2(): String {
        return "PostDetailsFragment"
    }

    /**
     * Runs before any view exists, so the presenter is ready when onCreateView attaches to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityComponent =
            ActivityComponentFactory.from(activity) as ActivityComponent
        val fragmentComponent =
            activityComponent.plus(ContinuationAdapter(this))
        presenter = fragmentComponent.activityComponent.postDetailsPresenterProvider.get()
        val appComponent = fragmentComponent.appComponent
        feedViewModelFactory = appComponent.feedItemFactoryProvider.get()
        shareManager = AppComponentImpl.provideShareManager(appComponent)
        // State is restored only when the fragment is recreated, and this happens before the view
        // is attached.
        if (savedInstanceState != null) {
            PresenterState.restoreState(presenter, savedInstanceState)
        }
    }

    /**
     * Tints the send button with the accent color, and a grey one while it is disabled.
     */
    private fun applyColors() {
        // The first matching state wins: an enabled button gets accentColor, and any other
        // (-state_enabled means "not enabled") gets DEFAULT_COLOR.
        val buttonTintColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ), intArrayOf(accentColor, DEFAULT_COLOR)

        )
        ImageViewCompat.setImageTintList(binding.sendButton, buttonTintColorStateList)
        // Re-syncs the enabled flag with the current text, so the new tint matches the button's
        // state.
        updateSendButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with detachView in onDestroyView, so the presenter holds this view only while a
        // layout exists.
        presenter.attachView(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_post_details, container, false
        )
        // Lets the data-bound layout follow LiveData in the view model.
        binding.lifecycleOwner = this
        postLikeHelper = PostLikeHelper(binding.recyclerView)
        // Starts disabled; updateSendButton enables it once the trimmed input is non-empty.
        binding.sendButton.isEnabled = false
        // A post opened as a whole (no post id) is commented too: the id is read only when it was passed.
        binding.sendButton.setOnClickListener { presenter.onSendClicked(requireArguments().getString(KEY_POST_ID), commentText) }
        // Removing first means the watcher is registered once on the input.
        binding.commentInput.removeTextChangedListener(this)
        binding.commentInput.addTextChangedListener(this)
        // A tap on an input that already has focus goes through focusCommentInput, which drops
        // focus and requests it again, so the focus listener runs and shows the keyboard again.
        binding.commentInput.setOnClickListener { focusCommentInput() }
        binding.commentInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.showKeyboard(requireContext(), binding.commentInput)
            } else {
                KeyboardUtils.hideKeyboard(requireContext(), binding.commentInput)
            }
        }
        // Passes the post currently held in the arguments, which may still be null.
        binding.pledgeButton.bindClick {
            presenter.onPledgeClicked(post)
        }
        // With a post id, the comment section stays hidden until the presenter calls showLoading
        // or showCommentsEmpty.
        if (hasPostId) {
            setAddCommentSectionVisible(false)
        }

        applyColors()

        // Callbacks from the post item; the same listener is handed to the host activity in
        // showLikeAnimation.
        postListener = object : PostListener {

            override fun onShareClicked(postViewModel: PostViewModel) {
                val shareDeeplinks = shareManager as ShareDeeplinks
                // The deeplink carries the generic share option, the daily_pledge config key and
                // the post and circle ids as query parameters, and is handed to the share
                // manager's deeplink launcher.
                val uri = Uri.parse("co.thefab.shape:/").buildUpon()
                    .appendPath("share")
                    .appendPath(ShareOption.GENERIC.deeplinkValue())
                    .appendQueryParameter("configKey", "daily_pledge")
                    .appendQueryParameter("postId", postViewModel.postId)
                    .appendQueryParameter("circleId", postViewModel.circleId)
                    .build()
                shareDeeplinks.deeplinkLauncher.launchDeeplink(uri)
            }

            override fun onLikeButtonClicked(postViewModel: PostViewModel) {
                Ln.d("PostDetailsFragment", "post like clicked")
                // Liked state comes from the post in the arguments, not from postViewModel; the !!
                // requires that a post was passed or loaded.
                val post = post
                if (!post!!.isLiked) {
                    presenter.onLikeClicked(this@PostDetailsFragment.post)
                } else {
                    presenter.onUnlikeClicked(this@PostDetailsFragment.post)
                }
            }

            override fun onCommentButtonClicked(postViewModel: PostViewModel) {
                focusCommentInput()
            }

            // Post menu: COPY becomes Edit and REPORT becomes Report. The post travels in the
            // extras, and the picked item comes back through the observer registered further down
            // under the same model tag.
            override fun onMenuClicked(postViewModel: PostViewModel) {
                val menuItems = postViewModel.menuItems
                if (menuItems.isNullOrEmpty()) {
                    RuntimeAssert.crashInDebug("BasePostListener.onMenuClicked called with a empty/null menu item list for %s", postViewModel.toString())
                    return
                }
                // Without a loaded post no menu is shown.
                val post = post ?: return
                val activeActivity = requireActivity()
                val items = menuItems.map {
                    when (it) {
                        ItemAction.COPY -> BottomMenuItem.Edit
                        ItemAction.REPORT -> BottomMenuItem.Report
                    }
                }.toList()
                val extras = Bundle().apply {
                    putSerializable(EXTRA_POST, post)
                }
                val menuFragment = BottomSheetMenuFragment()
                menuFragment.arguments = Bundle().apply {
                    putSerializable("EXTRA_ITEMS", ArrayList(items))
                    putString("EXTRA_MODEL_TAG", "PostDetailsFragment-BSMenu")
                    putBundle("EXTRA", extras)
                }
                // The fragment tag is the fixed prefix plus the model tag, and the report sheet is
                // later found with the same scheme.
                menuFragment.show(
                    activeActivity.supportFragmentManager,
                    "BottomSheetListMenuFragment-" + "PostDetailsFragment-BSMenu"
                )
            }

            override fun onPostClicked(postViewModel: PostViewModel) {
                Ln.d("PostDetailsFragment", "post clicked")
            }

            override fun onCommentClicked(commentViewModel: CommentContent) {
                // Looks the comment up by id in the last list given to showCircles; an unknown id
                // or a null list does nothing.
                val comment = viewModel.comments?.firstOrNull { it.id == commentViewModel.id } ?: return

                presenter.onUserSelected(comment)
            }

            override fun onAttachmentClicked(postAttachmentViewModel: PostAttachmentViewModel) {
                presenter.showTitle(postAttachmentViewModel.url)
            }

            // Opens the circle's feed only when the post has a circle id and the fragment is still
            // attached to an activity.
            override fun onCircleClicked(postViewModel: PostViewModel) {
                val circleId = postViewModel.circleId
                if (circleId != null) {
                    val activity = activity
                    if (activity != null) {
                        activity.startActivity(CircleFeedActivity.IntentFactory.createIntent(activity, circleId))
                    }
                }
            }
        }

        val actionHandler = object : ActionHandler {
            // Tapping the outgoing comment opens a Reply/Copy menu with the comment text in
            // EXTRA_NEW_COMMENT; it uses the same model tag, so its result takes the same path to
            // onMenuItemSelected.
            override fun onOutgoingComment(outgoingCommentViewModel: CommentViewState) {
                val activeActivity = requireActivity()
                val items = arrayListOf(
                    BottomMenuItem.Reply,
                    BottomMenuItem.Copy,
                )
                val extras = Bundle().apply {
                    putString("EXTRA_NEW_COMMENT", outgoingCommentViewModel.content.text)
                }
                val menuFragment = BottomSheetMenuFragment()
                menuFragment.arguments = Bundle().apply {
                    putSerializable("EXTRA_ITEMS", ArrayList(items))
                    putString("EXTRA_MODEL_TAG", "PostDetailsFragment-BSMenu")
                    putBundle("EXTRA", extras)
                }
                menuFragment.show(
                    activeActivity.supportFragmentManager,
                    "BottomSheetListMenuFragment-" + "PostDetailsFragment-BSMenu"
                )
            }
        }

        // True when a circle id was passed or the post is in a circle; showLoading uses the same
        // expression.
        val isSolneZo = circleId != null || post?.isInCircle == true
        viewModel = PostDetailsViewModel(feedViewModelFactory, postListener, actionHandler, isSolneZo)
        binding.viewModel = viewModel

        // The post menu, the outgoing-comment menu and the comment menu all share one
        // activity-scoped model. The presenter therefore tells them apart by the picked item and
        // the extras last stored on that model.
        val menuItemHandler = { item: BottomMenuItem, extras: Bundle? ->
            presenter.onMenuItemSelected(item, extras)
        }
        val bottomSheetMenuViewModel = ViewModelProvider(requireActivity())
            .get("PostDetailsFragment-BSMenu", BottomSheetMenuFragment.BottomSheetMenuViewModel::class.java)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not forward items twice.
        bottomSheetMenuViewModel.itemSelected.observe(viewLifecycleOwner) { item ->
            menuItemHandler(item as BottomMenuItem, bottomSheetMenuViewModel.extraBundle)
        }

        val reportSheetViewModel = ViewModelProvider(requireActivity())
            .get("PostDetailsFragment-BSReport", ReportSheetViewModel::class.java)
        // Assigned on each view creation, so the sheet's model, which lives as long as the
        // activity, calls the current presenter.
        reportSheetViewModel.reportPostListener = { reportReason ->
            presenter.sendPostReport(reportReason)
        }
        reportSheetViewModel.reportCommentListener = { reportReason ->
            presenter.sendCommentReport(reportReason)
        }

        // Retry re-sends the report with the reason stored in the dialog's extras; any other
        // button cancels and clears the report sheet's loading state.
        ConfirmDialogFragment.FragmentDialogs.observeResult(this, POST_REPORT_FAILED) { button ->
            if (button == DialogInterface.BUTTON_POSITIVE) {
                presenter.sendPostReport(dialogExtras(POST_REPORT_FAILED).getSerializable(EXTRA_REPORT_REASON) as ReportReason)
            } else {
                presenter.onDialogCanceled()
                setReportSheetLoading(false)
            }
        }

        // A second observer on the same tag that runs the same cancel path.
        ConfirmDialogFragment.FragmentDialogs.observeResultListener(this, POST_REPORT_FAILED) {
            presenter.onDialogCanceled()
            setReportSheetLoading(false)
        }

        // The same retry/cancel handling as above, for a failed comment report.
        ConfirmDialogFragment.FragmentDialogs.observeResult(this, COMMENT_REPORT_FAILED) { button ->
            if (button == DialogInterface.BUTTON_POSITIVE) {
                presenter.sendCommentReport(dialogExtras(COMMENT_REPORT_FAILED).getSerializable(EXTRA_REPORT_REASON) as ReportReason)
            } else {
                presenter.onDialogCanceled()
                setReportSheetLoading(false)
            }
        }

        ConfirmDialogFragment.FragmentDialogs.observeResultListener(this, COMMENT_REPORT_FAILED) {
            presenter.onDialogCanceled()
            setReportSheetLoading(false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    /**
     * Runs on every resume, so returning to the screen reloads. A circle id leads to
     * onCommentEdited; otherwise onReplyAdded gets the feed id, which may be null.
     */
    override fun onResume() {
        super.onResume()
        // Load by id when one was passed, otherwise from the serialized post
        if (hasPostId) {
            val feedId = feedId
            val postId = postId
            if (circleId != null) {
                presenter.onCommentEdited(postId, circleId)
            } else {
                presenter.onReplyAdded(postId, feedId)
            }
        } else {
            // With no id, the post passed in the arguments is handed over as it is.
            presenter.onShareClicked(post)
        }
    }

    /**
     * Saved here and read back in onCreate through PresenterState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PresenterState.saveState(presenter, outState)
    }

    /**
     * Trimmed, so input of only spaces counts as empty: the send button stays disabled and the
     * presenter never gets leading or trailing blanks.
     */
    val commentText: String
        get() = binding.commentInput.text.toString().trim()

    /**
     * The text argument is not shown: the dialog always carries the profanity message. Nothing
     * happens while the fragment has no context.
     */
    override fun showMessage(text: String) {
        val context = context
        if (context != null) {
            val builder = AlertDialogBuilder(context)
            builder.setPositiveButton(R.string.ok)
            builder.setColor(R.color.theme_color_accent)
            val contentBuilder = builder.ContentBuilder(24, builder)
            contentBuilder.setMessage(R.string.circles_comment_profanity_detected)
            contentBuilder.build().show()
        }
    }

    override fun showReportedMessage() {
        // Index of the last list item, for example 4 when the list holds 5 items.
        val itemCount = viewModel.items.size - 1
        binding.recyclerView.smoothScrollToPosition(itemCount)
        lifecycleScope.launch {
            // Waits 200 ms after starting the scroll before touching the host's toolbar; the host
            // must be a PostDetailsActivity whose toolbar behavior is an ElevatedBehavior, or the
            // casts throw.
            delay(200)
            val activity = requireActivityStarted() as PostDetailsActivity
            val recyclerView = binding.recyclerView
            // The toolbar's elevation follows the scroll position of the comment list
            val behavior =
                (activity.binding.toolbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as ElevatedBehavior
            behavior.attachScrollingView(recyclerView, activity.binding.toolbar)
        }
    }

    override fun showError(outgoingComment: ScreenState) {
        // The input is cleared only while it still holds exactly the text that was sent, so
        // anything typed after sending is kept.
        if (outgoingComment.text == commentText) {
            binding.commentInput.setText("")
            binding.commentInput.clearFocus()
            KeyboardUtils.hideKeyboard(requireContext(), binding.commentInput)
        }
        // The outgoing comment becomes a header item in the accent color and replaces the state's
        // outgoing slot, while the comments and post stay as they are; the !! requires that the
        // factory returns an item.
        val outgoingCommentItem = feedViewModelFactory.createHeaderItem(outgoingComment, accentColor)
        val items = viewModel.items
        val state = items.state
        items.updateState(PostDetailsState(state.comments, state.post, Optional.of(outgoingCommentItem!!)))
    }

    override fun showComment(post: ContentItem) {
        // Writing the post back keeps `post` current for the listeners and for a recreated
        // fragment.
        requireArguments().putSerializable(KEY_POST, post)
        val feedItem = feedViewModelFactory.createFeedItem(post, false, requireArguments().getBoolean(KEY_SHOW_CIRCLE_NAME, false))
        viewModel.updatePost(feedItem,false)
        // The animated like variant; showPostOptions builds the same item but only updates the
        // like state.
        postLikeHelper.animateLike(post, feedItem)
    }

    override fun showCreatedComment(target: ReplyTarget, post: ContentItem) {
        // The comment is no longer outgoing once it was created.
        val items = viewModel.items
        val state = items.state
        items.updateState(PostDetailsState(state.comments, state.post, Optional.empty()))
        showComment(post)
    }

    /**
     * Stops the report sheet's loading and opens a retry/cancel dialog. The dialog's tag matches
     * the observer in onCreateView, which reads the reason back out of these extras to retry.
     */
    override fun showPostReportFailed(reason: ReportReason, post: ContentItem) {
        setReportSheetLoading(false)
        val activeActivity = requireActivity()
        val dialogConfig = ConfirmDialogFragment.Config(
            R.string.report_post_send_failed_title,
            R.string.report_post_send_failed_body,
            R.string.retry,
            R.string.cancel
        )
        val extras = Bundle().apply {
            putSerializable(EXTRA_POST, post)
            putSerializable(EXTRA_REPORT_REASON, reason)
        }
        val dialogFragment = ConfirmDialogFragment()
        dialogFragment.arguments = Bundle().apply {
            putParcelable("EXTRA_CONFIG", dialogConfig)
            putString("EXTRA_MODEL_TAG", POST_REPORT_FAILED)
            putBundle("EXTRA", extras)
        }
        dialogFragment.show(activeActivity.supportFragmentManager, "AlertDialogFragment-" + POST_REPORT_FAILED)
    }

    /**
     * The comment counterpart of showPostReportFailed: the same dialog texts, but the comment goes
     * in the extras and COMMENT_REPORT_FAILED routes the result.
     */
    override fun showCircleDetails(comment: FeedComment, reason: ReportReason) {
        setReportSheetLoading(false)
        val activeActivity = requireActivity()
        val dialogConfig = ConfirmDialogFragment.Config(
            R.string.report_post_send_failed_title,
            R.string.report_post_send_failed_body,
            R.string.retry,
            R.string.cancel
        )
        val extras = Bundle().apply {
            putSerializable(EXTRA_COMMENT, comment)
            putSerializable(EXTRA_REPORT_REASON, reason)
        }
        val dialogFragment = ConfirmDialogFragment()
        dialogFragment.arguments = Bundle().apply {
            putParcelable("EXTRA_CONFIG", dialogConfig)
            putString("EXTRA_MODEL_TAG", COMMENT_REPORT_FAILED)
            putBundle("EXTRA", extras)
        }
        dialogFragment.show(activeActivity.supportFragmentManager, "AlertDialogFragment-" + COMMENT_REPORT_FAILED)
    }

     /**
      * Adding comments is enabled only outside circles, and the section is then shown or hidden to
      * match.
      */
     override fun showLoading() {
        val isSolneZo = circleId != null || post?.isInCircle == true
         viewModel.isAddCommentEnabled = !isSolneZo
        setAddCommentSectionVisible(viewModel.isAddCommentEnabled)
    }

    /**
     * Keeps the comments and post and drops the outgoing comment item.
     */
    override fun hideProgress() {
        val items = viewModel.items
        val state = items.state
        items.updateState(PostDetailsState(state.comments, state.post, Optional.empty()))
    }

    override fun showLikeAnimation(post: ContentItem) {
        currentPost = post
        // Throws IllegalStateException unless the host activity implements PostDetailsListener.
        check(activity is PostDetailsListener) { "Either the enclosing Activity is null (lifecycle bug) or it's of a different kind." }
        val postContent = feedViewModelFactory
            .createFeedItem(post, false,  requireArguments().getBoolean(KEY_SHOW_CIRCLE_NAME, false))
        val detailsActivity = activity as PostDetailsListener
        // The host activity binds the same post item with the same listener.
        detailsActivity.bindViewModel(postContent,postListener)
        viewModel.updatePost(postContent, true)
        requireArguments().putSerializable(KEY_POST, post)
        // The pledge button shows only for daily pledge posts.
        ViewUtils.setVisible(binding.pledgeButton, post.isDailyPledge)
    }

    override fun setLiked(liked: Boolean) {
        // true closes the host activity, which must be a PostDetailsActivity; false opens a
        // load-failed dialog that cannot be dismissed without a button.
        if (liked) {
            (activity as PostDetailsActivity).finish()
        } else {
            var positiveColor = accentColor
            // A black accent is swapped for lipstick_red, which then colors both dialog buttons.
            if (positiveColor == Color.BLACK) {
                positiveColor = ContextCompat.getColor(requireContext(), R.color.lipstick_red)
            }
            val builder = AlertDialogBuilder(requireActivity())
            builder.setPositiveButton(R.string.retry)
            builder.positiveColor = positiveColor
            builder.setNegativeButton(R.string.cancel)
            builder.negativeColor = positiveColor
            builder.positiveListener = object : AlertDialogBuilder.DialogButtonListener() {
                override fun onPositive(dialog: DialogInterface) {
                    presenter.onRetry()
                }
            }
            builder.cancelable = false
            val titleBuilder = builder.TitleBuilder(builder)
            titleBuilder.setTitle(R.string.live_challenge_moderator_post_load_failed_title)
            val contentBuilder = titleBuilder.content()
            contentBuilder.setMessage(R.string.live_challenge_moderator_post_load_failed_text)
            contentBuilder.build().show()
        }
    }

    /**
     * Opens login for a result; onActivityResult retries the presenter once login returns
     * RESULT_OK.
     */
    override fun close() {
        startActivityForResult(LoginActivity.createIntent(requireContext(), true), LOGIN_REQUEST_CODE)
    }

    override fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        setAddCommentSectionVisible(false)
    }

    /**
     * The list is kept for the id lookup in onCommentClicked, and must be an ArrayList or the cast
     * throws.
     */
    override fun showCircles(comments: List<FeedComment>) {
        viewModel.comments = comments
        val commentItems = viewModel.feedViewModelFactory.createItemList(comments as ArrayList<FeedComment>)
        val items = viewModel.items
        val state = items.state
        // Replaces only the comments; the post and any outgoing comment stay.
        items.updateState(PostDetailsState(commentItems, state.post, state.outgoingComment))
        if (requireArguments().getBoolean(KEY_OPEN_COMMENT_INPUT)) {
            // The flag is cleared before focusing, so it opens the input only on the first load
            // and not on later reloads from onResume.
            requireArguments().putBoolean(KEY_OPEN_COMMENT_INPUT, false)
            focusCommentInput()
        }
    }

    /**
     * Hides the empty view and asks for the comment section, which still shows only if adding
     * comments is enabled.
     */
    override fun showCommentsEmpty() {
        binding.emptyView.visibility = View.GONE
        setAddCommentSectionVisible(true)
    }

    override fun showPostOptions(post: ContentItem) {
        requireArguments().putSerializable(KEY_POST, post)
        val feedItem =
            feedViewModelFactory.createFeedItem(post, false,  requireArguments().getBoolean(KEY_SHOW_CIRCLE_NAME, false))
        viewModel.updatePost(feedItem,false)
        postLikeHelper.updateLikeState(post, feedItem)
    }

    override fun showDailyPledge(postModel: ContentItem) {
        val intent = DailyPledgeActivity.createIntent(requireContext(), postModel)
        requireActivity().startActivity(intent)
    }

    override fun focusCommentInput() {
        // Acts only while the comment section is shown. Clearing focus and requesting it again
        // makes the focus listener hide and then show the keyboard.
        if (viewModel.commentFocusState.value == true) {
            binding.commentInput.clearFocus()
            binding.commentInput.requestFocus()
        }
    }

    override fun showRetry() {
        SnackbarUtils.showActionSnackBarWithDelay(
            binding.snackbarAnchor,
            resources.getString(R.string.live_challenge_another_comment_is_being_sent)
        )
    }

    /**
     * Comment menu: COPY becomes Share and REPORT becomes Delete, with the comment in the extras;
     * the result returns through the shared menu observer.
     */
    override fun showUserBadges(comment: FeedComment, menuItems: Array<ItemAction>) {
        val activeActivity = requireActivity()
        val items = menuItems.map {
            when (it) {
                ItemAction.COPY -> BottomMenuItem.Share
                ItemAction.REPORT -> BottomMenuItem.Delete
            }
        }.toList()
        val extras = Bundle().apply {
            putSerializable(EXTRA_COMMENT, comment)
        }
        val menuFragment = BottomSheetMenuFragment()
        menuFragment.arguments = Bundle().apply {
            putSerializable("EXTRA_ITEMS", ArrayList(items))
            putString("EXTRA_MODEL_TAG", "PostDetailsFragment-BSMenu")
            putBundle("EXTRA", extras)
        }
        menuFragment.show(
            activeActivity.supportFragmentManager,
            "BottomSheetListMenuFragment-" + "PostDetailsFragment-BSMenu"
        )
    }

    override fun showLikers() {
        val activeActivity = requireActivity()
        // Dismisses the report sheet if it is open (found by its fragment tag), then confirms the
        // report with a snackbar; showContent does the same.
        activeActivity.supportFragmentManager.findFragmentByTag("BottomSheetLayoutFragment-PostDetailsFragment-BSReport")?.let {
            (it as BaseBottomSheetMenu).dismiss()
        }
        SnackbarUtils.showSnackbar(requireActivity(), getString(R.string.report_post_sent))
    }

    fun setAddCommentSectionVisible(visible: Boolean) {
        // The section is shown only when the caller asks for it and adding comments is enabled; its
        // box takes focus (focusCommentInput) only while it is shown.
        val shown = visible && viewModel.isAddCommentEnabled
        ViewUtils.setVisible(binding.addCommentSection, shown)
        // The isInitialized check keeps the focus flag write from running before onCreateView
        // creates the view model.
        if (this::viewModel.isInitialized) viewModel.commentFocusState.value = shown
    }

    override fun showContent() {
        val activeActivity = requireActivity()
        activeActivity.supportFragmentManager.findFragmentByTag("BottomSheetLayoutFragment-PostDetailsFragment-BSReport")?.let {
            (it as BaseBottomSheetMenu).dismiss()
        }
        SnackbarUtils.showSnackbar(requireActivity(), getString(R.string.report_post_sent))
    }

    /**
     * ConfirmDialogFragment hands its observers the button only; the extras it was opened with
     * stay on its model.
     */
    private fun dialogExtras(tag: String): Bundle =
        ViewModelProvider(requireActivity()).get(tag, ConfirmDialogFragment.DialogViewModel::class.java).extras!!

    override fun copyToClipboard(text: String) {
        AndroidUtils.copyToClipboard(requireActivity(), text, true)
    }

    /** The report sheet (layout_post_feedback); the reason picked goes to the presenter. */
    override fun showReportSheet(forComment: Boolean) {
        // Opens the report sheet under the same tag whose model onCreateView wired; the flag
        // decides whether the reason is reported for a comment or for the post, and the handler's
        // second argument is ignored.
        val sheetModel = BottomSheetLayoutFragment.Launcher.show(requireActivity(), "PostDetailsFragment-BSReport", null) as ReportViewModel
        sheetModel.submitHandler = { reason, _ ->
            if (forComment) presenter.sendCommentReport(reason) else presenter.sendPostReport(reason)
        }
    }

    private fun setReportSheetLoading(value: Boolean) {
        val activeActivity = requireActivity()
        val bottomSheetMenuViewModel: ReportSheetViewModel = ViewModelProvider(activeActivity)
            .get("PostDetailsFragment-BSReport", ReportSheetViewModel::class.java)
        // Loading and error are set to the same value together, so both are cleared together on
        // failure or cancel.
        bottomSheetMenuViewModel.loadingState.set(value)
        bottomSheetMenuViewModel.errorState.set(value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the login started in close() with a successful result retries.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.onRetry()
        }
    }

    override fun show(accentColorStr: String) {
        // Re-tints the send button with the new color.
        this.accentColor = ColorUtils.parseColor(0, accentColorStr)
        applyColors()
    }

    /**
     * Runs after every edit, so the send button follows the trimmed text.
     */
    override fun afterTextChanged(s: Editable?) {
        updateSendButton()
    }

    private fun updateSendButton() {
        val commentText = commentText
        val haveText = commentText.isNotEmpty()
        binding.sendButton.isEnabled = haveText
    }

    /**
     * Required by TextWatcher; only afterTextChanged is used.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    companion object {
        /**
         * Matched in onActivityResult to tell the login result apart.
         */
        const val LOGIN_REQUEST_CODE = 3456
        /**
         * The send button's tint while it is disabled.
         */
        val DEFAULT_COLOR = ColorUtils.parseColor(0, "#e7e7e7")

        private const val KEY_POST_ID = "KEY_POST_ID"
        private const val KEY_FEED_ID = "KEY_FEED_ID"
        private const val KEY_CIRCLE_ID = "KEY_CIRCLE_ID"
        private const val KEY_POST = "KEY_POST"
        private const val KEY_SHOW_CIRCLE_NAME = "KEY_SHOW_CIRCLE_NAME"
        private const val KEY_OPEN_COMMENT_INPUT = "KEY_OPEN_COMMENT_INPUT"
        private const val EXTRA_POST = "EXTRA_POST"
        private const val EXTRA_COMMENT = "EXTRA_COMMENT"
        private const val EXTRA_REPORT_REASON = "EXTRA_REPORT_REASON"
        /**
         * Each of these tags names both the dialog's model and its fragment tag; showing a dialog
         * and observing its result must use the same value.
         */
        private const val POST_REPORT_FAILED = "PostDetailsFragment-ReportPostFailed"
        private const val COMMENT_REPORT_FAILED = "PostDetailsFragment-ReportCommentFailed"
    }
}

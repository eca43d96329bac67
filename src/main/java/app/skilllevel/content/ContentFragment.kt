/*
 * Shows one skill level's content screen: a header image and title, the content in a WebView, an
 * HTML goal box with an accept link, and a bottom done block. Scroll events from the scroll view
 * fade the title and subtitle and report progress to a SkillLevelView host. They also reveal the
 * done block and switch the window between immersive and bar-showing modes. onCreate resolves
 * dependencies and reads arguments, onCreateView builds the binding and contractManager, and
 * bindSkillLevel relies on both. Whether the fragment sits inside a ContentVideoFragment decides
 * which glow animation stops and whether window insets are handled.
 */
package app.skilllevel.content

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.DisplayCutout
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.b2_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import app.animation.CustomTabsHelper
import app.animation.ReminderHelper
import app.animation.StringResourceHelper
import app.binding2.FragmentContentBinding
import app.callback.SkillLevelView
import app.clicks.TaskContinuation
import app.time.Clock2
import app.util.AndroidUtils as CutoutUtils
import app.inappmessage.BackgroundLoadTask
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.AppComponentImpl
import app.scroll.ScrollCallbacks
import app.scroll.ScrollDirection
import app.skill3.BasePresenter
import app.storage.UserStorage
import app.task.Task2
import app.time.DateFormatFactory
import app.imagecache.CongratsSceneHelper.animateTranslationY
import app.ui.compose.setComposeContent
import app.ui.dispatch.ContinuationAdapter
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import app.ui.shared.applyImmersive
import viewutils.ViewUtils
import app.webview.BaseWebViewClient
import co.sylavik.app.R
import co.sylavik.app.deeplink.handler.ContentLetterDeeplinkHandler
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.ShareManager
import co.sylavik.app.ui.screen.skilllevel.WebViewUtils
import co.sylavik.app.ui.screen.skilllevel.content.ContentContractManager
import co.sylavik.shared.Ln
import co.sylavik.shared.config.Feature
import co.sylavik.shared.data.SkillLevel
import co.sylavik.shared.data.enums.GoalState
import com.squareup.picasso.Picasso
import t4.b1_2

class ContentFragment : BaseFragment(), ScrollCallbacks, ContentScrollHost {

    lateinit var userStorage: UserStorage
    lateinit var picasso: Picasso
    lateinit var shareManager: ShareManager
    lateinit var customTabActivityHelper: CustomTabsHelper
    lateinit var timeHelper: ReminderHelper
    lateinit var feature: Feature
    lateinit var binding: FragmentContentBinding
    /**
     * Filled from the "showAcceptDialog" argument in onCreate.
     */
    var showAcceptDialog: Boolean = false
    /**
     * Read from arguments in onCreate; onCreateView dereferences it with !!, so the "skillLevelId"
     * argument must be present or view creation throws.
     */
    var skillLevelId: String? = null
    /**
     * Set in bindSkillLevel and read there with !!, so it is only valid after that call.
     */
    var accentColor: Int? = null
    /**
     * Pixels between the bottom of the scroll view's last child and the bottom of the visible
     * area; for example, child bottom 3000, view height 1800 and position 1000 give 200.
     */
    var doneBlockOffset: Int = 0
    /**
     * Cached collapse range for scrollFraction; zero or less means it is recomputed on the next
     * call.
     */
    var scrollRange: Int = 0
    /**
     * The host context when it implements SkillLevelView; cleared in onDetach.
     */
    var scrollListener: SkillLevelView? = null
    /**
     * Set only when the parent is both a ContentVideoFragment and a ContentPagerChild, so it can
     * stay null for a plain ContentVideoFragment parent.
     */
    var parentVideoFragment: ContentVideoFragment? = null
    /**
     * Becomes true on the first scroll change; until then onScrollDirectionChanged never marks
     * content as seen.
     */
    var hasScrolled: Boolean = false
    lateinit var contractManager: ContentContractManager
    /**
     * Starts with a config built from false and is re-applied once with its own config;
     * bindSkillLevel later replaces it with a copy holding the real flags.
     */
    private val toolbarMenu = ContentOptionsMenu(false).also {
        it.updateConfig(this, it.config)
    }
    /**
     * Bottom inset handed to the done block's compose content; it is reset to 0 whenever the
     * window goes immersive.
     */
    private val translationState = mutableIntStateOf(0)

    /**
     * True when there is no parent fragment or the parent is not a ContentVideoFragment.
     */
    private val isStandalone: Boolean
        get() = parentFragment == null || parentFragment !is ContentVideoFragment

    override fun getScreenName2(): String = "ContentFragment"

    /**
     * Waits for a layout pass in which the done block has a measured width. It then removes
     * itself, so it fires at most once, and starts the reveal animation.
     */
    class ScrollFitListener : ViewTreeObserver.OnGlobalLayoutListener {

        private val doneBlock: View
        private val fragment: ContentFragment

        constructor(accept: View, fragment: ContentFragment) {
            doneBlock = accept
            this.fragment = fragment
        }

        override fun onGlobalLayout() {
            if (doneBlock.measuredWidth > 0) {
                doneBlock.viewTreeObserver.removeOnGlobalLayoutListener(this)
                this.fragment.animateDoneBlockIn()
            }
        }
    }

    /**
     * After the done block is first measured, sets the scroll view's bottom padding to the block's
     * height so the end of the content can scroll clear of the block.
     */
    class ScrollPaddingListener : ViewTreeObserver.OnGlobalLayoutListener {

        private val doneBlock: View
        private val fragment: ContentFragment

        constructor(accept: View, fragment: ContentFragment) {
            doneBlock = accept
            this.fragment = fragment
        }

        override fun onGlobalLayout() {
            if (doneBlock.measuredWidth > 0) {
                doneBlock.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = doneBlock.height
                val binding = fragment.binding
                binding.scrollView.setPadding(
                    binding.scrollView.paddingLeft,
                    binding.scrollView.paddingTop,
                    binding.scrollView.paddingRight,
                    height
                )
            }
        }
    }

    /**
     * Returns early once the block is visible. Otherwise it keeps the block invisible and animates
     * translationY from the block's own height to 0. If the block is not measured yet its height
     * would be 0, so the animation is deferred to a layout listener.
     */
    fun animateDoneBlockIn() {
        if (ViewUtils.isVisible(binding.doneBlock)) return
        binding.doneBlock.visibility = View.INVISIBLE
        if (binding.doneBlock.measuredWidth > 0) {
            animateTranslationY(
                binding.doneBlock,
                binding.doneBlock.height.toFloat(),
                0f
            )
        } else {
            // Anonymous one-shot listener: it removes itself on the first layout with a nonzero
            // width, then runs the same animation.
            binding.doneBlock.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (binding.doneBlock.measuredWidth > 0) {
                            binding.doneBlock.viewTreeObserver.removeOnGlobalLayoutListener(this);
                            animateTranslationY(
                                binding.doneBlock,
                                binding.doneBlock.height.toFloat(),
                                0f
                            )
                        }
                    }
                })
        }
    }

    /**
     * Progress comes from scrollFraction. For example, with scrollRange 400 and position 100 it is
     * 0.25, so title and subtitle alpha become 0.75. The host is enabled only at exactly 1f, which
     * means position is at or beyond scrollRange.
     */
    override fun onScrollChanged(position: Int, dragging: Boolean) {
        val scrollProgress = position.scrollFraction()
        scrollListener?.let {
            it.setScrollProgress(scrollProgress)
            it.setEnabledState(scrollProgress == 1f)
        }
        // ease in content scroll animation
        binding.subtitleView.alpha = 1 - scrollProgress
        binding.titleView.alpha = 1 - scrollProgress

        // Recomputed on every scroll so onScrollDirectionChanged can compare it with thresholdPx.
        doneBlockOffset = binding.scrollView.getChildAt(binding.scrollView.childCount - 1).bottom - (binding.scrollView.height + position)
        hasScrolled = true

        // Once the block is visible, later scrolls skip the reveal logic.
        if (binding.doneBlock.visibility == View.VISIBLE) return
        binding.doneBlock.visibility = View.INVISIBLE
        if (binding.doneBlock.measuredWidth > 0) {
            // Reveals when the remaining distance is at most the block's height; an offset of 120
            // with a height of 150 triggers it, while 200 does not.
            if (doneBlockOffset <= binding.doneBlock.height) {
                animateDoneBlockIn()
            }
        } else {
            // When the block is not measured yet, the reveal decision is left to a layout
            // listener.
            binding.doneBlock.viewTreeObserver.addOnGlobalLayoutListener(
                ScrollFitListener(
                    binding.doneBlock,
                    this
                )
            )
        }
    }

    /**
     * Stopping a scroll reveals the done block wherever the scroll position is.
     */
    override fun onScrollStopped() {
        animateDoneBlockIn()
    }

    override fun onDragStarted() {
        // ignore
    }

    /**
     * Branch order matters: near the end of the content the first branch wins whatever the
     * direction. Otherwise an upward scroll shows the system bars and a downward scroll re-enters
     * immersive mode.
     */
    override fun onScrollDirectionChanged(direction: ScrollDirection) {
        when {
            // Near the end means at least one scroll has happened and fewer than thresholdPx
            // pixels remain below the visible area.
            hasScrolled && doneBlockOffset < thresholdPx -> {
                contractManager.skillLevelContentPresenter.onContentSeen()
                if (isStandalone) {
                    toolbarMenu.stopGlowAnimation()
                } else {
                    parentVideoFragment?.stateHolder?.stopGlowAnimation()
                }
                requireActivity().window.applyImmersive()
                translationState.intValue = 0
            }
            direction == ScrollDirection.UP -> {
                // At the very top, an upward direction changes nothing.
                if (binding.scrollView.scrollY == 0) return
                val window = requireActivity().window
                // Lets content draw behind the system bars; the controller type depends on whether
                // the device runs API R or later.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                val decorView = window.decorView
                val controller: b1_2.e_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    b1_2.d_2(window)
                } else {
                    b1_2.c_2(decorView, window)
                }
                controller.a(7)
                controller.f()
                // On API P and later the bottom safe inset of the display cutout is used;
                // otherwise, or when there is no cutout, the value stays 0.
                var bottomInset = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val cutout: DisplayCutout? = CutoutUtils.getDisplayCutout(requireActivity())
                    if (cutout != null) {
                        bottomInset = cutout.safeInsetBottom
                    }
                }
                translationState.intValue = bottomInset
            }
            direction == ScrollDirection.DOWN -> {
                requireActivity().window.applyImmersive()
                translationState.intValue = 0
            }
        }
    }

    override fun bindSkillLevel(skillLevel: SkillLevel, skillLevelGoal: SkillLevel) {
        // Menu flags come from whether the fragment is standalone and whether this skill level's
        // state is COMPLETED.
        toolbarMenu.updateConfig(
            this,
            toolbarMenu.config.copy(
                isStandalone,
                skillLevel.state === GoalState.COMPLETED,
                false
            )
        )
        accentColor = ColorUtils.colorOrDefault(0, skillLevel.skill.color)
        // One branch loads headlineImage through Picasso with a solid chambray placeholder; the
        // other fills the header with the accent color.
        if (!b2_2.v0(skillLevel.headlineImage)) {
            val requestCreator = picasso.load(skillLevel.headlineImage)
            requestCreator.l(1, 2)
            val placeholderColor = ContextCompat.getColor(requireActivity(), R.color.chambray)
            requestCreator.f(ColorDrawable(placeholderColor))
            requestCreator.d = true
            requestCreator.a()
            requestCreator.into(binding.headerImage, null)
        } else {
            binding.headerImage.setImageDrawable(ColorDrawable(accentColor!!))
        }

        binding.contentBlock.accentIcon.setColorFilter(accentColor!!)

        val skillGoalState = skillLevelGoal.state
        // Today's formatted date is shown in dateLabel and also passed to BackgroundLoadTask.
        val dateTimeFormatter = DateFormatFactory.create(1, 4)
        val today = Clock2.now().toString(dateTimeFormatter)
        val skillId = skillLevel.uid
        // This exact string appears in the HTML link and is matched in shouldOverrideUrlLoading,
        // so both must stay identical.
        val acceptDeepLink = "exampleapp://deeplink/acceptgoal/$skillId"
        val done = getString(R.string.challenge_accepted)
        val accept = getString(R.string.challenge_accept)
        val html: String
        // An IN_PROGRESS goal gets a flat grey "accepted" link. Any other state gets a raised
        // accent button whose onclick switches its class and text to the accepted look before the
        // deeplink is followed.
        if (skillGoalState == GoalState.IN_PROGRESS) {
            html = "<div class=\"box\"> <center class='title'>" + skillLevelGoal.skillGoal?.title + "</center><center class='subtitle'>" + StringResourceHelper.getSkillGoalSubtitle(
                resources,
                skillLevelGoal.skillGoal!!
            ) + "</center><hr><center class='description'>" + skillLevelGoal.skillGoal?.description + "</center></br> <center><a class='mdl-button mdl-button--flat mdl-button--grey' href=\"" + acceptDeepLink + "\">" + done + "</a></center></div>"
        } else {
            html =
                "<div class=\"box\"> <center class='title'>" + skillLevelGoal.skillGoal?.title + "</center><center class='subtitle'>" + StringResourceHelper.getSkillGoalSubtitle(
                    resources,
                    skillLevelGoal.skillGoal!!
                ) + "</center><hr><center class='description'>" + skillLevelGoal.skillGoal?.description + "</center></br> <center>" +
                    "<a class='mdl-button mdl-js-button mdl-button--raised mdl-js-ripple-effect mdl-button--accent' onclick='this.className = \"mdl-button mdl-button--flat mdl-button--grey\"; this.innerHTML=\"" + done + "\"' href=\"" + acceptDeepLink + "\">" +
                    " " + accept + "</a></center></div> "
        }

        binding.titleView.text = StringResourceHelper.getContentTitle(resources, skillLevel)
        binding.subtitleView.text = skillLevel.contentTitle
        // Reading time is cast to String, so a property of any other type throws; non-content
        // levels hide both labels instead.
        if (skillLevel.isContent) {
            binding.contentBlock.readingTime.text = skillLevel[SkillLevel.contentReadingTimeProperty] as String
            binding.contentBlock.dateLabel.text = today
        } else {
            binding.contentBlock.readingTime.visibility = View.GONE
            binding.contentBlock.dateLabel.visibility = View.GONE
        }
        val content = skillLevel.content
        Ln.i("ContentFragment", "Webview loads %s in content screen", content ?: "")
        // content is logged with an empty-string fallback, but the client constructor dereferences
        // it with !!, so null content throws here.
        val webViewClient: BaseWebViewClient = object : BaseWebViewClient(content!!) {
            override fun onPageFinished(view: WebView, url: String) {
                WebViewUtils.fadeInWebView(view)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // The accept link is consumed and starts the presenter from the HTML entry point.
                // Every other URL goes to ContentLetterDeeplinkHandler, whose result decides
                // whether the WebView skips loading it.
                if (url == acceptDeepLink) {
                    contractManager.skillLevelContentPresenter.start(BasePresenter.EntryPoint.HTML_EMBEDDED)
                    return true
                }
                return ContentLetterDeeplinkHandler(
                    requireBaseActivity(),
                    shareManager
                ).process(url)
            }
        }
        val webView = binding.contentBlock.webView
        // The WebView stays hidden until onPageFinished fades it in.
        WebViewUtils.hideWebView(webView)
        WebViewUtils.setupWebView(
            requireActivity(),
            customTabActivityHelper,
            binding.contentBlock.webView,
            webViewClient.hostListener,
            WebViewUtils.LoadSettings(
                content,
                userStorage.userMail,
                ColorUtils.colorOrDefault(0, skillLevel.skill.color)
            )
        )
        // The background task receives the content, date and goal HTML off the main thread; its
        // continuation runs on the UI thread executor.
        Task2.callInBackground(
            BackgroundLoadTask(
                this,
                content,
                today,
                html,
                1
            )
        ).continueWith(TaskContinuation(this, 9), Task2.UI_THREAD_EXECUTOR)
    }

    /**
     * Registers with a ContentVideoFragment parent's listeners; onDetach removes it again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SkillLevelView) {
            scrollListener = context
        }
        val parent = parentFragment
        if (parent is ContentVideoFragment) {
            parent.listeners.add(this)
            if (parent is ContentPagerChild) {
                parentVideoFragment = parent
            }
        }
    }

    /**
     * Dependencies come from the activity's component, so the activity must provide one before
     * this fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this)).appComponent
        userStorage = activityComponent.userStorageProvider.get() as UserStorage
        picasso = activityComponent.picassoProvider.get() as Picasso
        shareManager = AppComponentImpl.provideShareManager(activityComponent)
        customTabActivityHelper = activityComponent.customTabActivityHelper()
        activityComponent.preloadDependencies()
        timeHelper = activityComponent.reminderHelper()
        feature = activityComponent.featureProvider.get()
        arguments?.let { bundle ->
            skillLevelId = bundle.getString("skillLevelId")
            showAcceptDialog = bundle.getBoolean("showAcceptDialog")
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {

        // The menu's complete action goes to the same presenter call as the done block's click.
        toolbarMenu.createMenu(requireContext(), menu,
            inflater
        ) { contractManager.skillLevelContentPresenter.onCompleteClicked() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_content,
            container,
            false
        )
        binding.scrollView.setScrollViewCallbacks(this)
        // full screen minus title
        val headerSpacing = DisplayUtils.screenHeight(requireActivity()) -
                resources.getDimensionPixelOffset(R.dimen.letter_fragment_title_margin)

        // The content container is at least the screen height minus the title margin; for example,
        // 2000 minus 600 gives 1400.
        binding.contentContainer.minimumHeight = headerSpacing
        contractManager = ContentContractManager(
            this,
            isStandalone,
            skillLevelId!!,
            timeHelper,
            this
        )
        // contractManager observes the fragment's lifecycle from the moment it is created here.
        lifecycle.addObserver(contractManager)

        // Only when nested, and only on API R and later: a positive navigation bar height is
        // stored on the BaseActivity, and the insets are consumed so child views do not receive
        // them.
        if (!isStandalone) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _: View?, insets: WindowInsetsCompat ->
                    val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    navHeight.takeIf { it > 0 }?.let {
                        (requireActivity() as BaseActivity).navBarHeight = it
                    }
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
        // Same bottom-padding rule as ScrollPaddingListener, applied directly if the block is
        // already measured.
        binding.doneBlock.visibility = View.INVISIBLE
        if (binding.doneBlock.measuredWidth > 0) {
            val padding = binding.doneBlock.height
            binding.scrollView.setPadding(
                binding.scrollView.paddingLeft,
                binding.scrollView.paddingTop,
                binding.scrollView.paddingRight,
                padding
            )
        } else {
            binding.doneBlock.viewTreeObserver.addOnGlobalLayoutListener(
                ScrollPaddingListener(
                    binding.doneBlock,
                    this
                )
            )
        }
        // The compose content reads translationState, so changes made in onScrollDirectionChanged
        // reach the block; a click calls onCompleteClicked.
        binding.doneBlock.setComposeContent(translationState) {
            contractManager.skillLevelContentPresenter.onCompleteClicked()
        }

        return binding.root
    }

    /**
     * Undoes onAttach: drops the host listener, unregisters from the parent and clears
     * parentVideoFragment.
     */
    override fun onDetach() {
        super.onDetach()
        scrollListener = null
        val parent = parentFragment
        if (parent is ContentVideoFragment) {
            parent.listeners.remove(this)
        }
        parentVideoFragment = null
    }

    /**
     * Scroll callbacks are detached while paused and re-attached in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (::binding.isInitialized) {
            binding.scrollView.setScrollViewCallbacks(null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarMenu.prepareMenu(requireContext(), menu, feature)
    }

    override fun onResume() {
        super.onResume()
        registerWithActivity()
        if (::binding.isInitialized) {
            binding.scrollView.setScrollViewCallbacks(this)
        }
        // Pushes progress for the current scroll position again so the host's state matches when
        // the fragment resumes.
        binding.scrollView.currentScrollY.scrollFraction().let {
            scrollListener?.let { listener ->
                listener.setScrollProgress(it)
                listener.setEnabledState(it == 1f)
            }
        }
        binding.contentBlock.webView.invalidate()
    }

    // Fraction of the header collapse range covered by the given scroll position
    private fun Int.scrollFraction(): Float {
        // Computed lazily because it needs the activity. For example, a title margin of 600,
        // status bar height of 60 and toolbar height of 140 give a range of 400. A missing
        // status_bar_height resource counts as 0.
        if (scrollRange <= 0) {
            val titleMargin = resources.getDimensionPixelOffset(R.dimen.letter_fragment_title_margin)
            val toolbarHeight = DisplayUtils.toolbarHeight(requireActivity())
            val activityResources = requireActivity().resources
            val statusBarId = activityResources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (statusBarId != 0) activityResources.getDimensionPixelSize(statusBarId) else 0
            scrollRange = titleMargin - (statusBarHeight + toolbarHeight)
        }
        // Negative positions clamp to 0 and positions past the range clamp to 1; position 100 in a
        // range of 400 gives 0.25.
        return Math.min(
            Math.max(
                this,
                0
            ), scrollRange
        ).toFloat() / scrollRange
    }

    companion object {
        @JvmField
        val thresholdPx = DisplayUtils.dp(400)
    }

}

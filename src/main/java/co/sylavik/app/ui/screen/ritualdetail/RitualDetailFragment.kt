/*
 * Runs a single ritual's detail screen and keeps it in step with a presenter that loads the data
 * and calls back into the view methods. Lifecycle order matters: onCreate resolves dependencies
 * and reads the arguments, onCreateView inflates the binding, onViewCreated attaches the presenter
 * and wires the listeners, onStart starts a load, and onResume waits for that load before calling
 * onRitualDetailShown. Loaded data arrives through showAldeVan, which caches the ritual, counts,
 * alarm and day items and then calls refreshUi to rebuild or update the day pager and the header
 * texts. Scroll callbacks slide the header and fade its texts. Results from the play, edit,
 * add-habit and reorder screens set hasUpdates and trigger a reload. A Compose overlay reads the
 * mutableState fields to show the uncheck dialog and the error message.
 */
package co.sylavik.app.ui.screen.ritualdetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.k0_2 as ListPopupWindow
import androidx.compose.runtime.mutableStateOf
import android.support.v4.media.session.f_2
import com.applovin.exoplayer2.e.e.g_2
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.g3_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import alarms.RitualAlarmUtils
import app.analytics.AnalyticsTracker
import animation.LoopingAnimationDrawable
import animfiles.AnimationFiles
import app.clicks.ClickDispatcher
import app.clicks.ViewClickListener
import app.ui.listeners.CompleteHabitViewManager
import app.home.CongratPresenter
import app.binding2.DialogHabitUncheckBinding
import app.binding2.HabitsHomeBindingBase as FragmentRitualDetailBinding
import app.today3.PositionRunnable as ScrollDispatchRunnable
import drawables.AnimationLoadCallback
import drawables.DrawableLoader
import drawables.DrawableTarget
import assets.AssetPaths
import app.animation.ReminderHelper
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory as ComponentProvider
import ritual.LaunchRitualItem
import launchritual.LaunchRitualImage
import launchritual.LaunchRitualUiMapper
import app.ui.dispatch.ContinuationAdapter
import app.today3.PositionRunnable
import app.ritual.defaults.RitualDefaultConfigRepository
import dayitem.DayItem
import dayitem.RitualMenuAction
import ritualdetail.AnimationEndListener
import app.listeners2.RitualCallbackRunner as ChallengeRunnerAction
import app.listeners2.RitualDetailCallbacks as DetailCallbacksAdapter
import app.listeners2.RitualDialogRunner as GoalHabitUncheckAction
import app.listeners2.RitualHabitCallbacks as HabitCallbacksAdapter
import app.listeners2.ScreenAction as HabitUncheckAction
import app.listeners2.PopupItemClickListener
import app.listeners2.RitualButtonClickListener
import ritualdetail.RitualDetailOverlays
import app.listeners2.RitualMenuClickListener
import ritualdetail.RitualPagerAdapter
import app.listeners2.RitualPagerClickListener
import app.listeners2.RitualHabitSelectCallbacks as ScreenActionAdapter
import app.listeners2.ScreenActionRunner
import app.listeners2.ScreenCallbacks
import app.listeners2.RitualSkillLevelCallbacks as SkillLevelAdapter
import app.ritual.detail.RitualDetailPresenter
import app.ritual.detail.RitualDetailView
import com.github.ksoichiro.android.observablescrollview.ScrollState as ScrollMotionState
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks as ScrollViewCallbacks
import sound.SoundManager as RitualDetailSoundManager
import statusbar.getStatusBarHeight
import app.storage.BooleanPreference
import app.storage.UiStorage
import app.storage.UserStorage
import app.task.Task as BackgroundTask
import timepicker.TimePickerDialog as RitualTimePickerDialog
import tooltip.TutorialBuilder.Tutorial as Tooltip
import tooltip.TutorialBuilder
import app.onboarding.RitualClickListener
import app.ui.shared.AlertDialogBuilder
import app.ui.shared.ColorUtils as ColorParser
import app.ui.shared.DisplayUtils
import uiutils.LayoutUtils

import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity
import co.sylavik.app.ui.screen.reorderhabit.ReorderHabitActivity
import co.sylavik.app.ui.views.ButtonIconTinter as DrawableTintHelper
import co.sylavik.app.ui.views.RippleAnimatedTextView
import co.sylavik.shared.Ln
import co.sylavik.shared.config.Feature
import co.sylavik.shared.data.Alarm
import co.sylavik.shared.data.Ritual
import co.sylavik.shared.data.Skill
import co.sylavik.shared.data.SkillLevel
import co.sylavik.shared.data.UserAction
import co.sylavik.shared.data.UserHabit
import co.sylavik.shared.data.enums.GoalState
import co.sylavik.shared.data.enums.HabitEventType
import co.sylavik.shared.data.enums.RitualType
import co.sylavik.shared.util.Action
import co.sylavik.shared.util.CollectionUtils as RangeUtils

import com.evernote.android.state.State
import com.linearlistview.LinearListView
import com.squareup.picasso.Picasso

import org.joda.time.format.DateTimeFormat

/**
 * Acts as the presenter's view, the pager's page listener, the scroll view's callback target and
 * the completion manager's listener, so most methods here are called from outside rather than from
 * this class.
 */
class RitualDetailFragment : BaseFragment(), ViewPager.OnPageChangeListener, ScrollViewCallbacks,
    RitualDetailView, CompleteHabitViewManager.Listener {

    /**
     * Only one of ritualId, ritualType and ritualTag is filled from the arguments. A ritualId of 0
     * means none was given, and showAldeVan then fills it in from the loaded ritual.
     */
    var ritualId: Long = 0L
    var ritualType: RitualType? = null
    var ritualTag: String? = null

    /**
     * Stays null until showAldeVan first runs; refreshUi and showAlarmTimePicker dereference it
     * with !! and so need a load to have finished first.
     */
    @JvmField var ritual: Ritual? = null
    /** The overflow menu's actions, by row (RitualMenuClickListener fills, PopupItemClickListener runs). */
    @JvmField val actions = ArrayList<Function0<*>>()

    /**
     * These values are cached by showAldeVan and read by refreshUi. A habitCount of 0 shows the
     * "no habit" text, and a habitDuration of 0 hides the duration line.
     */
    var habitsEnabled: Boolean = false
    var habitCount: Int = 0
    var habitDuration: Int = 0
    var alarm: Alarm? = null

    /**
     * Holds the latest load or reload task. onStart starts a new load only when this is null or
     * complete, and onResume chains onRitualDetailShown onto it.
     */
    @JvmField var loadingTask: BackgroundTask<Unit>? = null

    /**
     * Assigned in onCreateView; any method that touches the binding before that throws.
     */
    lateinit var binding: FragmentRitualDetailBinding
    lateinit var presenter: RitualDetailPresenter
    lateinit var completeHabitPresenter: CongratPresenter
    lateinit var completeHabitViewManager: CompleteHabitViewManager
    lateinit var onboardingCompleted: BooleanPreference

    /**
     * The State annotation carries this across saved instance state. It is set by every result
     * that changed data and is exposed through hasPendingUpdates.
     */
    @State
    var hasUpdates = false

    /**
     * Set when an edit or add-habit result carries a "premium" extra; it is never cleared here.
     */
    @State
    var isPremium = false
    lateinit var picasso: Picasso
    lateinit var drawableLoader: DrawableLoader
    lateinit var launchRitualUiMapper: LaunchRitualUiMapper
    lateinit var ritualDetailSoundManager: RitualDetailSoundManager
    lateinit var feature: Feature
    lateinit var ritualDefaultConfigsProvider: RitualDefaultConfigRepository
    lateinit var userStorage: UserStorage
    lateinit var uiStorage: UiStorage
    lateinit var timeHelper: ReminderHelper
    lateinit var analytics: AnalyticsTracker
    /**
     * showAldeVan runs after every load, and this flag makes the add-habit request driven by the
     * "showAddTodoHabit" argument fire only once per fragment instance.
     */
    var hasAddedTodoHabit = false

    /**
     * Created once by setHabitChecked; after that, onScrollChanged hides it when scrolled down and
     * shows it again at the top.
     */
    var tooltip: Tooltip? = null

    /**
     * The selected pager page, with -1 meaning no page yet. refreshUi treats -1 or an out-of-range
     * value as a cue to build a new adapter on the last day.
     */
    var currentPosition = -1

    /**
     * Despite its name, this holds toolbar height plus status bar height, set in onCreateView.
     * toolbarHeight is taken from the habits list header's layout height; both feed the header
     * clamp in onScrollChanged.
     */
    var statusBarHeight: Int = 0
    var toolbarHeight: Int = 0


    /**
     * Finds the list tagged today_habits_list among the pager's current child views; the cast
     * needs that list to be present and to carry a UserHabitDetailAdapter.
     */
    val habitDetailAdapter: UserHabitDetailAdapter
        get() {
            val view =
                binding.habitsPager.findViewWithTag<LinearListView>(R.id.today_habits_list)
            return view?.adapter as UserHabitDetailAdapter
        }

    /**
     * Created by the first refreshUi; notifyCurrentDayItem, restoreCurrentPage and
     * onUserActionResult all need it to exist.
     */
    lateinit var pagerAdapter: RitualPagerAdapter

    /**
     * Set only when the attaching context implements ScreenCallbacks; it is told to refresh or
     * dismiss after a play result.
     */
    var parentListener: ScreenCallbacks? = null
    var dayItems: List<DayItem> = emptyList()

    /**
     * Compose state read by RitualDetailOverlays. uncheckDialogVisible is also checked by back
     * handling and by showCompletionCelebration.
     */
    val uncheckDialogVisible = mutableStateOf(false)
    val errorVisible = mutableStateOf(false)
    val errorState = mutableStateOf(TextFieldValue(""))

    /**
     * These adapters are built once and handed to every new RitualPagerAdapter in refreshUi;
     * onViewCreated gives the completion manager separate instances of the same types.
     */
    val habitCallbacks = HabitCallbacksAdapter(this)
    val detailCallbacks = DetailCallbacksAdapter(this)
    val habitSelectCallbacks = ScreenActionAdapter(this)
    val skillLevelCallbacks = SkillLevelAdapter(this)
    val screenActionRunner = ScreenActionRunner(this, 0)

    fun hasPendingUpdates(): Boolean {
        return hasUpdates
    }

    override fun getScreenName2(): String {
        return "RitualDetailFragment"
    }

    override fun getScreenName(): String {
        return "RitualDetailFragment"
    }

    override fun showNoRitualMessage() {
        fadeIn(binding.addHabitImageButton)
    }

    override fun hideRitualTip() {}


    /**
     * Does nothing while the uncheck dialog is open, so the launch tutorial never appears over it.
     */
    override fun showCompletionCelebration() {
        if (uncheckDialogVisible.value) {
            return
        }

        // The tutorial points at the launch button, appears after a 1000 ms delay and closes when
        // the screen underneath is touched; a tap on the button itself goes to its listener (which
        // clicks the button and tells the presenter) and takes the tutorial away.
        val showHabitCelebration = {
            val tutorialText = getString(R.string.tutorial_play_ritual)
            val callbacks = HabitCallbacksAdapter(this)
            val launchButton = binding.launchRitualButton
            TutorialBuilder(activity).apply {
                targetView = launchButton
                cancelOnTouchOutside = true
                dismissOnTargetClick = true
                targetPadding = 40
                highlightTarget = true
                overlayColorRes = R.color.transparent
                text = tutorialText
                delay = 1000
                listener = RitualClickListener(callbacks)
            }.build().show(activity)
        }

        // The lambda runs right away; it only groups the tutorial setup.
        showHabitCelebration()
    }

    /**
     * Resets the launch button to the default image's tint and icon; showPurchasePrompt passes it
     * as the failure callback for URL images.
     */
    private fun setupDefaultLaunchRitualButtonIcon() {
        val default = LaunchRitualImage.Default
        binding.launchRitualButton.apply {
            setIconTintResource(default.iconTintRes)
            setIconResource(default.iconDrawable)
        }
    }

    override fun getCompleteHabitManager(): CompleteHabitViewManager {
        return completeHabitViewManager
    }

    /**
     * When true, posts pressRunnable to the alarm text. When false, removes both pending runnables
     * and clears the pressed state so the view is not left looking pressed.
     */
    override fun setRitualAlarmTutorialShown(isShown: Boolean) {
        binding.alarmTimeTextView.apply {
            if (isShown) {
                post(pressRunnable)
            } else {
                removeCallbacks(pressRunnable)
                removeCallbacks(releaseRunnable)
                isPressed = false
            }
        }
    }

    /**
     * Replaces the view's text with the prefix, then appends the suffix, so any previous text is
     * discarded. For example, prefix "Alarm: " gets a white_90pc span over 0..7 and the appended
     * suffix gets white_70pc over its own length.
     */
    fun setTwoToneText(view: RippleAnimatedTextView, prefix: String, suffix: String) {
        view.text = SpannableString(prefix).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.white_90pc)),
                0,
                prefix.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        view.append(
            SpannableString(suffix).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.white_70pc)),
                    0,
                    suffix.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        )
    }

    /**
     * Picks up the host as parentListener only if it implements ScreenCallbacks; otherwise the
     * play-result notifications are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScreenCallbacks) {
            parentListener = context
        }
    }

    /**
     * Builds the fragment's component from the activity component plus a ContinuationAdapter, then
     * pulls presenters, storage, loaders and helpers from the activity-level and app-level
     * providers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentComponent =
            (ComponentProvider.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        val activityComponent = fragmentComponent.activityComponent
        presenter = activityComponent.ritualDetailPresenterProvider.get()
        completeHabitPresenter = activityComponent.completeHabitPresenterProvider.get()
        completeHabitViewManager = activityComponent.completeHabitViewManagerProvider.get()
        val appComponent = fragmentComponent.appComponent
        onboardingCompleted = appComponent.onboardingCompletedProvider.get()
        picasso = appComponent.picassoProvider.get() as Picasso
        val loaderPicasso = appComponent.picassoProvider.get() as Picasso
        val animationLoader = appComponent.animationLoader()
        val application = appComponent.application
        drawableLoader = DrawableLoader(application, loaderPicasso, animationLoader)
        launchRitualUiMapper = LaunchRitualUiMapper(application)
        ritualDetailSoundManager = activityComponent.createSoundManager()
        feature = appComponent.featureProvider.get()
        ritualDefaultConfigsProvider = appComponent.ritualConfigsProvider.get()
        userStorage = appComponent.userStorageProvider.get() as UserStorage
        uiStorage = appComponent.uiStorageProvider.get()
        timeHelper = appComponent.reminderHelper()
        analytics = appComponent.analyticsProvider.get()

        // Only the first key found, checked in the order ritualId, ritualType, ritualTag, is read.
        // Arguments holding both an id and a tag store just the id.
        val args = arguments
        if (args != null) {
            if (args.containsKey("ritualId")) {
                ritualId = args.getLong("ritualId")
            } else if (args.containsKey("ritualType")) {
                ritualType = args.getSerializable("ritualType") as RitualType?
            } else if (args.containsKey("ritualTag")) {
                ritualTag = args.getString("ritualTag")
            }
        }

        dayItems = ArrayList()

        // A first back press while the uncheck dialog is showing only closes it. Otherwise the
        // callback disables itself before forwarding to the activity, so the dispatcher moves on
        // to the next handler instead of coming back here.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (uncheckDialogVisible.value) {
                        uncheckDialogVisible.value = false
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ritual_detail, container, false)
        // Binds this fragment into the layout so its binding expressions can call into the
        // fragment.
        binding.setFragment(this)

        val root = binding.root
        val rootView = root.rootView

        // Runs once the status bar height is known. The header background is stretched by that
        // inset, so a 200 px header dimension with a 24 px status bar becomes 224 px.
        rootView.getStatusBarHeight { statusBarHeight ->
            Ln.i("RitualDetailFragment", "Received StatusBarHeight %d", statusBarHeight)
            this.statusBarHeight = DisplayUtils.getToolbarHeight(requireActivity()) + statusBarHeight

            val headerHeight = resources
                    .getDimensionPixelSize(R.dimen.ritual_detail_header_height)
            binding.headerBackground.layoutParams.height = headerHeight + statusBarHeight

            // Once the header has a positive height, replays onScrollChanged at the current scroll
            // so translation and fades match a restored scroll position.
            LayoutUtils.runOnLayout(binding.headerBackground) {
                if (binding.headerBackground.layoutParams.height > 0) {
                    onScrollChanged(binding.observableScrollView.currentScrollY, false)
                }
            }
            // Captures the header's laid-out height; until this runs, toolbarHeight stays 0 and
            // the scroll clamp in onScrollChanged uses only the other term.
            LayoutUtils.runOnLayout(binding.habitsListHeader) {
                if (binding.habitsListHeader.layoutParams.height > 0) {
                    this.toolbarHeight = binding.habitsListHeader.layoutParams.height
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.toolbar,
                f_2()
            )
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.mainContent,
                g_2()
            )
        }
        // The Compose host draws the overlays (uncheck dialog, error) that are driven by the
        // mutableState fields above.
        binding.bottomSheetLayout.apply {
            setViewCompositionStrategy(g3_2.a_2.a)
            setContent {
                RitualDetailOverlays(this@RitualDetailFragment)
            }
        }

        return root
    }

    /**
     * The completion manager comes from the activity component, so its presenter link and all four
     * callback references are cleared here to stop it holding this fragment after the view is
     * gone. The sound player is released if one exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
        val manager = completeHabitViewManager
        manager.presenter.detachView(manager)
        manager.listener = null
        manager.detailCallbacks = null
        manager.screenActionCallbacks = null
        manager.habitCallbacks = null
        manager.skillLevelCallbacks = null
        ritualDetailSoundManager.player?.release()
    }

    override fun onResume() {
        super.onResume()
        // The screen hears its resume (RitualDetailActivity.onFragmentAttached: its hooks' onResume).
        registerWithActivity()
        // onRitualDetailShown runs once the current load has finished. That is immediate when there is
        // no task or it is done; otherwise it runs as a continuation on the UI thread. The
        // continuation returns null because its result is not used.
        if (loadingTask == null || loadingTask!!.isCompleted) {
            presenter.onRitualDetailShown()
        } else {
            loadingTask?.continueWith({
                presenter.onRitualDetailShown()
                null
            }, BackgroundTask.UI_THREAD_EXECUTOR)
        }
    }

    /**
     * A load already running is not restarted. Type takes precedence over tag, and tag over id,
     * matching whichever argument onCreate stored.
     */
    override fun onStart() {
        super.onStart()
        if (loadingTask == null || loadingTask!!.isCompleted) {
            loadingTask = if (ritualType != null) {
                presenter.loadRitualsByType(ritualType!!)
            } else if (ritualTag != null) {
                presenter.loadRitualByKey(ritualTag!!)
            } else {
                presenter.loadRitualById(ritualId)
            }
        }
    }

    /**
     * The presenter is attached only here, after the binding exists, so its view callbacks can
     * touch views safely.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationIcon(R.drawable.ic_cross)
        requireBaseActivity().setSupportActionBar(binding.toolbar)
        presenter.attachView(this)

        completeHabitViewManager.listener = this
        completeHabitViewManager.detailCallbacks = DetailCallbacksAdapter(this)
        completeHabitViewManager.screenActionCallbacks = ScreenActionAdapter(this)
        completeHabitViewManager.skillLevelCallbacks = SkillLevelAdapter(this)
        completeHabitViewManager.habitCallbacks = HabitCallbacksAdapter(this)

        binding.observableScrollView.setScrollViewCallbacks(this)

        binding.launchRitualButton.setOnClickListener(RitualButtonClickListener(this, 0))

        // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages are still
        // kept.
        binding.habitsPager.setOffscreenPageLimit(0)
        binding.habitsPager.addOnPageChangeListener(this)
        binding.habitsPager.setScrollDurationFactor(3.0)

        binding.goTodayButton.setOnClickListener(RitualPagerClickListener(this, 0))
        binding.goNextDayButton.setOnClickListener(ClickDispatcher(this, 25))
        binding.addHabitImageButton.setOnClickListener(ViewClickListener(this, 27))

        binding.alarmTimeTextView.setOnClickListener(RitualButtonClickListener(this, 1))
        // With the "alarm_feature" flag off, the alarm text is removed from layout; refreshUi
        // still sets its text.
        if (!feature.evaluateFlag("alarm_feature")) {
            binding.alarmTimeTextView.visibility = View.GONE
        }

        binding.habitsListHeader.setShadowVisible(false)
    }

    /**
     * Returns early when the fragment is not attached to a BaseActivity, because the tooltip needs
     * that activity to show.
     */
    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean) {
        val activity = getActivity() as BaseActivity? ?: return

        tooltip?.apply {
            if (scrollY > 0) {
                if (visibility == View.VISIBLE) {
                    hide(false)
                }
            } else {
                if (visibility != View.VISIBLE) {
                    show(activity)
                }
            }
        }

        // The header slides up by the scroll amount until it reaches bottomY, then stops. For
        // example, with toolbarHeight 300 and statusBarHeight 80, bottomY is -220: scrollY 100
        // gives -100, and scrollY 500 gives -220, which turns the shadow on.
        val bottomY = -(toolbarHeight - statusBarHeight)
        val translationY = RangeUtils.clamp(
            -scrollY.toFloat(),
            bottomY.toFloat(),
            0f
        )
        binding.habitsListHeader.setTranslationY(translationY)
        binding.headerBackground.setTranslationY(translationY)

        if (bottomY.toFloat() == translationY) {
            binding.habitsListHeader.setShadowVisible(true)
        } else {
            binding.habitsListHeader.setShadowVisible(false)
        }

        // The duration text fades from 1 to 0 over its own height. At a height of 60, scrollY 30
        // gives alpha 0.5 and scrollY 60 or more gives 0.
        binding.ritualDuration.apply {
            val headerVisibleAreaHeight = height
            val start = headerVisibleAreaHeight.toFloat()
            val end = 0f
            val alpha = 1 - RangeUtils.clamp(
                scrollY.toFloat(),
                end,
                start
            ) / (start - end)
            setAlpha(alpha)
        }

        // The alarm text starts fading only after the duration text's height has been scrolled.
        // With a duration height of 60 and an alarm height of 40, scrollY 80 gives start 20 and
        // alpha 0.5.
        binding.alarmTimeTextView.apply {
            val headerVisibleAreaHeight = height
            val start = (scrollY - binding.ritualDuration.height).toFloat()
            val end = 0f
            val alpha = 1 - RangeUtils.clamp(
                start,
                end,
                headerVisibleAreaHeight.toFloat()
            ) / (headerVisibleAreaHeight - end)
            setAlpha(alpha)
        }
    }

    override fun close() {
        requireActivity().finish()
    }

    /**
     * The alarm prompt shows in the pager only when the feature flag is on, onboarding is done and
     * there is no enabled alarm.
     */
    fun refreshUi() {
        val alarmEnabled = alarm?.isEnabled ?: false
        val showAlarm =
            feature.evaluateFlag("alarm_feature") && onboardingCompleted.value && !alarmEnabled

        // First call, or a stale position: a new adapter is built and the last day is selected.
        // With 7 days that is position 6, and with no days currentPosition becomes -1. Otherwise
        // the existing adapter is updated and the chosen page is kept.
        if (currentPosition == -1 || currentPosition >= dayItems.size) {
            currentPosition = dayItems.size - 1
            pagerAdapter = RitualPagerAdapter(
                userStorage,
                picasso,
                dayItems,
                showAlarm,
                habitCallbacks,
                detailCallbacks,
                habitSelectCallbacks,
                skillLevelCallbacks,
                screenActionRunner,
                ChallengeRunnerAction(this, 0)
            )
            binding.habitsPager.setAdapter(pagerAdapter)
            restoreCurrentPage()
        } else {
            pagerAdapter.hasAlarm = showAlarm
            pagerAdapter.updateItems(dayItems)
            binding.habitsPager.setAdapter(pagerAdapter)
            restoreCurrentPage()
            binding.habitsPager.requestViewHeightCheck()
        }

        // Requires ritual to be set. showAldeVan sets it before calling here, and
        // showRitualAlarm relies on details having been shown first.
        val title = ritual!!.name
        val supportActionBar = requireBaseActivity().supportActionBar

        if (supportActionBar != null) {
            supportActionBar.setTitle(title)
        }

        binding.toolbar.setTitle(title)

        // If the image request is rejected with IllegalArgumentException, the header falls back to
        // the brand color instead of crashing.
        try {
            val request = picasso.load(ritual!!.image)
            request.d = true
            request.a()
            request.into(binding.headerBackground, null)
        } catch (e: IllegalArgumentException) {
            Ln.e("RitualDetailFragment", e, "Error loading ritual image for ritual: " + ritual!!.name)
            binding.headerBackground.setBackgroundResource(R.color.dls_brand_dark)
        }

        // Three cases: no habits shows the "no habit" text, habits with zero total duration hide
        // the line, and otherwise habitDuration is passed as milliseconds to millisToLongDHMS.
        if (habitCount == 0) {
            setTwoToneText(
                binding.ritualDuration, getString(R.string.detail_ritual_habit_duration),
                getString(R.string.detail_ritual_no_habit)
            )
            binding.ritualDuration.visibility = View.VISIBLE

            binding.launchRitualButton.e(binding.launchRitualButton.y)
        } else if (habitDuration == 0) {
            binding.ritualDuration.visibility = View.GONE
        } else {
            setTwoToneText(
                binding.ritualDuration, getString(R.string.detail_ritual_habit_duration),
                timeHelper.millisToLongDHMS(habitDuration)
            )
            binding.ritualDuration.visibility = View.VISIBLE
        }

        // Shows the formatted hour and minute only for an enabled alarm; a missing or disabled
        // alarm shows the "no alarm" text.
        if (alarm != null && alarm!!.isEnabled) {
            setTwoToneText(
                binding.alarmTimeTextView, getString(R.string.detail_ritual_alarm),
                timeHelper.formatTime(
                    alarm!!.hour.toInt(),
                    alarm!!.minute.toInt(),
                    false
                )
            )
        } else {
            setTwoToneText(
                binding.alarmTimeTextView, getString(R.string.detail_ritual_alarm),
                getString(R.string.detail_ritual_no_alarm)
            )
        }
    }

    /**
     * The presenter's data callback. It caches everything refreshUi reads, and when the screen was
     * opened by type or tag it adopts the loaded ritual's row id so add-habit and reorder get a
     * real id.
     */
    override fun showAldeVan(
        ritual: Ritual,
        habitCount: Int,
        habitDuration: Int,
        alarm: Alarm?,
        days: List<DayItem>,
        isHabitsEnabled: Boolean
    ) {
        this.ritual = ritual
        habitsEnabled = isHabitsEnabled
        this.habitCount = habitCount
        this.habitDuration = habitDuration
        this.alarm = alarm
        dayItems = days
        if (ritualId == 0L) {
            ritualId = ritual.rowIdValue
        }

        // Logs the day count and then every day item.
        Ln.d("RitualDetailFragment", "setData() called for %d days", dayItems.size)
        for (day in dayItems) {
            Ln.d("RitualDetailFragment", day.toString())
        }

        refreshUi()

        presenter.onRitualDetailShown()
        if (!hasAddedTodoHabit) {
            if (arguments?.getBoolean("showAddTodoHabit") == true) {
                hasAddedTodoHabit = true
                presenter.onAddHabitRequested()
            }
        }
    }

    /**
     * Clears the pager's bottom padding, undoing the space showEmptyState reserves for the launch
     * button.
     */
    override fun showRitualHeader() {
        binding.launchRitualButton.e(binding.launchRitualButton.y)
        binding.habitsPager.setPadding(
            binding.habitsPager.paddingLeft,
            binding.habitsPager.paddingTop,
            binding.habitsPager.paddingRight,
            0
        )
    }

    /**
     * Clears the error text, shows the error overlay, and hides it again 1000 ms later through a
     * delayed post on the root view.
     */
    override fun showError() {
        errorState.value = TextFieldValue()
        errorVisible.value = true
        binding.root.postDelayed({
            errorVisible.value = false
        }, 1000)
    }

    override fun showDismissableTip() {
        fadeIn(binding.goNextDayButton)
    }

    /**
     * Opens the ritual player for one habit; its result comes back under REQUEST_PLAY_RITUAL and
     * triggers a reload in onActivityResult.
     */
    override fun showHabitUnchecked(userHabit: UserHabit) {
        val habitName = userHabit.habit.name
        startActivityForResult(
            LorviTroActivity.createRitualIntentWithName(
                activity,
                userHabit.ritual.rowIdValue,
                userHabit.rowIdValue,
                habitName
            ), REQUEST_PLAY_RITUAL
        )
    }

    /**
     * Both uncheck prompts share showUncheckDialog and differ only in message and in the action
     * run after confirmation.
     */
    override fun showRitualPlayButton() {
        showUncheckDialog(
            R.string.detail_ritual_dialog_habit_goal_related_uncheck_body,
            GoalHabitUncheckAction(this, 0)
        )
    }

    override fun showHabitUncheckConfirmation() {
        showUncheckDialog(
            R.string.detail_ritual_dialog_habit_uncheck_body,
            HabitUncheckAction(this, 0)
        )
    }

    /**
     * Shows a cancelable hint dialog built from the past-days layout with a single "got it"
     * button.
     */
    override fun hideLoading() {
        val builder = AlertDialogBuilder(requireActivity())
        builder.positiveText(R.string.got_it)
        builder.positiveColor(R.color.ruby)
        builder.cancelable = true
        builder.customView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.dialog_past_days_habit_hint, null)
        builder.build().show()
    }

    override fun onUpOrCancelMotionEvent(scrollState: ScrollMotionState) {}

    override fun showRitualLaunchDialog() {
        fadeOut(binding.goNextDayButton)
    }

    override fun refreshHabits() {
        fadeOut(binding.addHabitImageButton)
    }

    /**
     * The header date pattern comes from resources: today, yesterday or the general format, chosen
     * from the item's flags.
     */
    override fun updateDayItem(habitCount: Int, item: DayItem) {
        binding.userHabitsCount.text =
                resources.getQuantityString(R.plurals.habit, habitCount, *arrayOf<Any>(habitCount))
        val formatter = DateTimeFormat.forPattern(
            if (item.isToday)
                getString(R.string.day_format_today)
            else if (item.isYesterday)
                getString(R.string.day_format_yesterday)
            else
                getString(R.string.day_format_other)
        )
        binding.dayTextView.text = item.dateTime.toString(formatter)
    }

    override fun onUnsupportedAction() {
        Ln.i("RitualDetailFragment", "Not implemented for Android")
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun hideEmptyState() {}

    override fun showPlayButton() {
        binding.launchRitualButton.e(binding.launchRitualButton.x)
    }

    override fun hidePlayButton() {
        binding.launchRitualButton.e(binding.launchRitualButton.y)
    }

    override fun showPlayButtonTip() {
        showCompletionCelebration()
    }

    override fun showAlarmTutorial() {
        setRitualAlarmTutorialShown(true)
    }

    /**
     * Snaps the overlay to fully opaque, then fades it out over 150 ms. AnimationEndListener is
     * given the direction and the runnable for when the fade ends.
     */
    fun animateTransitionThen(forward: Boolean, r: Runnable) {
        binding.pagerTransitionOverlay.alpha = 1f
        binding.pagerTransitionOverlay.animate()
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator(1f))
            .setDuration(150)
            .setListener(AnimationEndListener(this, forward, r))
            .start()
    }

    override fun onDownMotionEvent() {}

    override fun showPlayTutorial() {}

    /**
     * Re-enables the previous-day button with its icon and click listener. The tooltip is built
     * only once and reused; unchecking merely hides it, and onScrollChanged can show it again.
     */
    override fun setHabitChecked(checked: Boolean) {
        binding.goPreviousDayButton.apply {
            setImageResource(R.drawable.ic_previous_day)
            setOnClickListener(RitualPagerClickListener(this@RitualDetailFragment, 1))
        }
        if (checked) {
            if (tooltip == null) {
                tooltip = TutorialBuilder(activity).apply {
                    targetView = binding.goPreviousDayButton
                    backgroundColorRes = R.color.transparent
                    highlightColorRes = R.color.dark_hot_pink
                    highlightTarget = true
                    showPointer = false
                }.build().also {
                    it.show(activity)
                }
            }
        } else {
            tooltip?.visibility = View.GONE
        }
    }

    override fun clearRitualTutorial() {
        binding.goPreviousDayButton.setImageResource(R.drawable.ic_previous_day_disabled)
    }

    /**
     * The direction compares the new page with the old currentPosition, which is updated only
     * afterwards. Going from 6 to 5 runs the backward transition, and reselecting the same page
     * notifies the presenter at once with no animation.
     */
    override fun onPageSelected(position: Int) {
        val callback = {
            notifyCurrentDayItem(position)
        }
        if (position > currentPosition) {
            animateTransitionThen(true, PositionRunnable(position, 1, this))
        } else if (position < currentPosition) {
            animateTransitionThen(false, ScrollDispatchRunnable(position, 1, this))
        } else {
            callback()
        }
        currentPosition = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * An out-of-range position sends a null item. The second argument tells the presenter whether
     * the pager is on its first page.
     */
    fun notifyCurrentDayItem(position: Int) {
        var item: DayItem? = null
        val adapter = pagerAdapter
        if (position in 0..adapter.count - 1) {
            item = adapter.items[position]
        }
        presenter.onHabitCheckChanged(item, currentPosition == 0)
    }

    /**
     * With a single page, setting the current item would not change the selection, so
     * onPageSelected(0) is called directly to make the presenter hear about the day.
     */
    fun restoreCurrentPage() {
        val adapter = pagerAdapter
        if (adapter.count == 1) {
            onPageSelected(0)
        } else {
            binding.habitsPager.setCurrentItem(currentPosition)
        }
    }

    override fun openAddHabit() {
        val addHabitIntent = AddHabitActivity.createIntent(activity, ritualId)
        startActivityForResult(addHabitIntent, REQUEST_ADD_HABIT)
    }

    override fun showRetryState() {
        val loadingFailedVgs = binding.goTodayButton
        fadeIn(loadingFailedVgs)
    }

    override fun hideDialogs() {
        val loadingVgs = binding.goTodayButton
        fadeOut(loadingVgs)
    }

    /**
     * Turns the launch configuration into the button's look. A missing title falls back to "play",
     * a missing image uses the default icon, and colors fall back to white text and the default
     * launch color.
     */
    override fun showPurchasePrompt(config: LaunchRitualItem) {
        val context = launchRitualUiMapper.context
        val title = config.title ?: context.getString(R.string.play)
        val image: LaunchRitualImage = config.image
                ?.let { LaunchRitualImage.Url(it) }
                ?: LaunchRitualImage.Default
        val titleColor = ColorParser.parseColor(
            Color.WHITE,
            config.textColor
        )
        val backgroundColor = ColorParser.resolveColor(
            context,
            config.backgroundColor, R.color.ritual_detail_launch_button
        )

        // The button is extended when the title is null (it shows "play") or non-empty; an empty
        // title gives a collapsed, icon-only button.
        val lorviTroText = config.title?.let { it.length > 0 } ?: true

        val launchButton = binding.launchRitualButton
        when (image) {
            is LaunchRitualImage.Url -> {
                val loader = drawableLoader
                val onLoaded: (Drawable) -> Unit = { launchButton.icon = it }
                val onFailed: () -> Unit = ::setupDefaultLaunchRitualButtonIcon
                var imagePath = image.path
                // Animation files load into a looping drawable whose animator repeats forever (-1
                // is ValueAnimator.INFINITE); AnimationLoadCallback receives both the success and
                // the failure handler.
                if (AnimationFiles.isAnimationFile(imagePath)) {
                    val animationDrawable = LoopingAnimationDrawable()
                    animationDrawable.animator.setRepeatCount(-1)
                    val callback = AnimationLoadCallback(onLoaded, animationDrawable, imagePath, onFailed)
                    loader.animationLoader.load(imagePath, true).into(animationDrawable, callback)
                } else {
                    // Paths that fail the b2_2.z0 check are rewritten through
                    // AssetPaths.toAssetPath before loading.
                    if (!b2_2.z0(imagePath)) {
                        imagePath = AssetPaths.toAssetPath(imagePath)
                    }
                    // The loader keeps one DrawableTarget; it is created only when none exists, so
                    // later calls reuse the first target with its first callbacks and path.
                    if (loader.target == null) {
                        loader.target = DrawableTarget(onLoaded, loader, imagePath, onFailed)
                    }
                    val target = loader.target
                    if (target != null) {
                        loader.picasso.load(imagePath).into(target)
                    }
                }
            }
            is LaunchRitualImage.Default -> {
                binding.launchRitualButton.apply {
                    setIconTintResource(LaunchRitualImage.Default.iconTintRes)
                    setIconResource(LaunchRitualImage.Default.iconDrawable)
                }
            }
        }

        launchButton.apply {
            text = title
            isExtended = lorviTroText
            setTextColor(titleColor)
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
    }

    /**
     * Zero actions hide the menu button. One action shows its own icon, and only EDIT_RITUAL and
     * REORDER_HABITS are handled that way. Two or more actions build the overflow popup.
     */
    override fun showDayItems(actions: List<RitualMenuAction>) {
        when (actions.size) {
            0 -> fadeOut(binding.actionsMenuImageButton)
            1 -> {
                val action = actions.first()
                fadeIn(binding.actionsMenuImageButton)
                // Single menu action: show its own icon instead of the overflow menu.
                when (action) {
                    RitualMenuAction.EDIT_RITUAL -> {
                        binding.actionsMenuImageButton.apply {
                            setImageDrawable(
                                DrawableTintHelper.getTintedDrawable(
                                    activity,
                                    R.drawable.ic_edit,
                                    R.color.ritual_details_action_icon
                                )
                            )
                            setOnClickListener(RitualButtonClickListener(
                                this@RitualDetailFragment,
                                3
                            ))
                        }

                    }
                    RitualMenuAction.REORDER_HABITS -> {
                        binding.actionsMenuImageButton.apply {
                            setImageDrawable(
                                DrawableTintHelper.getTintedDrawable(
                                    activity,
                                    R.drawable.ic_menu_reorder_habit,
                                    R.color.ritual_details_action_icon
                                )
                            )
                            setOnClickListener(RitualPagerClickListener(this@RitualDetailFragment, 2))
                        }
                    }
                    else -> Ln.e("RitualDetailFragment", "$action is not supported as the only menu option")
                }
            }
            else -> {
                // Overflow menu.
                val popupContext = ContextThemeWrapper(
                    activity,
                    R.style.AldeVanPopupMenuStyle
                )

                // The popup width is 280 dp converted to pixels, for example 560 px at density
                // 2.0; the item listener gets both this fragment and the popup.
                val menuItemPopup = ListPopupWindow(popupContext).apply {
                    anchorView = binding.actionsMenuImageButton
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        280f,
                        resources.displayMetrics
                    ).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setOnItemClickListener(PopupItemClickListener(this@RitualDetailFragment, this))
                }

                binding.actionsMenuImageButton.apply {
                    setImageResource(R.drawable.ic_overflow)
                    setOnClickListener(RitualMenuClickListener(
                        popupContext,
                        this@RitualDetailFragment,
                        actions,
                        menuItemPopup,
                        0
                    ))
                }
                fadeIn(binding.actionsMenuImageButton)
            }
        }
    }

    /**
     * Only flips Compose state; RitualDetailOverlays draws the dialog, and back presses close it.
     */
    override fun showHabitUncheckDialog() {
        uncheckDialogVisible.value = true
    }

    /**
     * Builds a two-entry row map: the icon resource id as a string and the resolved title text.
     */
    fun createMenuItem(icon: Int, titleRes: Int): HashMap<String, String> {
        val map = HashMap<String, String>(2)
        map["icon"] = icon.toString()
        map["title"] = getString(titleRes)
        return map
    }

    /**
     * The shared-element names "habitReorderTransition" and "habitCountTransition" must match the
     * views in the reorder screen for the transition to animate.
     */
    fun openReorderHabit() {
        val reorderedIntent = Intent(activity, ReorderHabitActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("ritualId", ritualId)
        reorderedIntent.putExtras(bundle)
        val options = ActivityOptions.makeSceneTransitionAnimation(
            activity,
            Pair.create<View, String>(binding.habitsListHeader, "habitReorderTransition"),
            Pair.create<View, String>(binding.userHabitsCount, "habitCountTransition")
        )
        startActivityForResult(reorderedIntent, REQUEST_REORDER_HABIT, options.toBundle())
    }

    /**
     * Every successful change sets hasUpdates and reloads through the presenter, storing the new
     * task so onStart and onResume wait for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PLAY_RITUAL -> if (resultCode == Activity.RESULT_OK) {
                hasUpdates = true
                // The parent is told to refresh when the skill goal is still in progress, or that
                // it was dismissed when the goal is completed; any other state, or a missing
                // extra, does neither.
                if (parentListener != null && data != null && data.hasExtra("newCurrentSkillGoalState")) {
                    val goalState = data.extras?.getSerializable("newCurrentSkillGoalState") as GoalState?
                    if (goalState == GoalState.IN_PROGRESS) {
                        parentListener!!.refresh()
                    } else if (goalState == GoalState.COMPLETED) {
                        parentListener!!.onDismissed()
                    }
                }
                loadingTask = presenter.reloadRitualData()
            }
            REQUEST_EDIT_RITUAL -> if (resultCode == Activity.RESULT_OK) {
                hasUpdates = true

                // A deleted ritual closes the screen instead of reloading data that no longer
                // exists.
                if (data != null && data.hasExtra("ritualDeleted")) {
                    requireActivity().finish()
                } else {
                    loadingTask = presenter.reloadRitualData()
                }
                if (data != null && data.hasExtra("premium")) {
                    isPremium = true
                }
            }
            REQUEST_ADD_HABIT -> {
                if (resultCode == Activity.RESULT_OK) {
                    hasUpdates = true
                    loadingTask = presenter.reloadRitualData()
                    if (data != null && data.hasExtra("premium")) {
                        isPremium = true
                    }
                    completeHabitPresenter.prepare(ritual)
                }
            }
            // Reorder prepares the completion presenter whatever the result code; codes this
            // screen did not issue go to the completion manager.
            REQUEST_REORDER_HABIT -> completeHabitPresenter.prepare(ritual)
            else -> completeHabitViewManager.handleActivityResult(requestCode, resultCode)
        }
    }

    /**
     * The action runs only if the confirm checkbox is ticked when the positive button is pressed;
     * otherwise the dialog just closes.
     */
    fun showUncheckDialog(resId: Int, action: Action) {
        val dialogLayout = DataBindingUtil
            .inflate<DialogHabitUncheckBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_habit_uncheck,
                null,
                false
            )
        dialogLayout.messageTextView.setText(resId)
        val builder = AlertDialogBuilder(requireActivity())
        builder.positiveText(R.string.got_it)
        builder.positiveColor(R.color.ruby)
        builder.buttonListener = object : AlertDialogBuilder.DialogButtonListener() {
            override fun onPositive(dialog: DialogInterface) {
                if (dialogLayout.confirmCheckBox.isChecked) {
                    action.invoke()
                }
            }
        }
        builder.cancelable = true
        builder.customView = dialogLayout.root
        builder.build().show()
    }

    override fun showRitualResult(ritual: Ritual, userAction: UserAction, skillId: Int, dayItem: DayItem?) {
        completeHabitViewManager.showRitualResult(ritual, userAction, skillId, dayItem)
    }

    override fun showNextStep(skill: Skill, userName: String) {
        completeHabitViewManager.showNextStep(skill, userName)
    }

    override fun showCompletedHabit(dravoVioId: String) {
        completeHabitViewManager.showCompletedHabit(dravoVioId)
    }

    /**
     * Marks updates and stores the alarm. refreshUi then rewrites the alarm text in its two-tone
     * form and recomputes whether the pager shows the alarm prompt.
     */
    override fun showRitualAlarm(alarm: Alarm) {
        hasUpdates = true
        this.alarm = alarm
        if (alarm.isEnabled) {
            binding.alarmTimeTextView.text = timeHelper.formatTime(
                alarm.hour.toInt(),
                alarm.minute.toInt(),
                false
            )
        } else {
            binding.alarmTimeTextView.setText(R.string.detail_ritual_no_alarm)
        }
        refreshUi()
    }

    override fun showReinforcement(skill: Skill, nextSkillLevel: SkillLevel, userName: String) {
        completeHabitViewManager.showReinforcement(
            skill,
            nextSkillLevel,
            userName
        )
    }

    /**
     * Changes the previous-day button to the first-day icon and gives it a different click action.
     */
    override fun showRitualAlarmDialog() {
        binding.goPreviousDayButton.setImageResource(R.drawable.ic_first_day_ritual_details)
        binding.goPreviousDayButton.setOnClickListener(RitualButtonClickListener(this, 2))
    }

    /**
     * The starting time comes from RitualAlarmUtils, based on the ritual, its default configs and
     * the current alarm. Values are set on both the dialog and its layout because the layout may
     * be null. The chosen time goes to presenter.loadWeek.
     */
    fun showAlarmTimePicker() {
        val activity = requireActivity()
        val is24Hour = timeHelper.is24HourFormat()
        val hour = RitualAlarmUtils.getHourSafely(ritual!!, ritualDefaultConfigsProvider, alarm).toInt()
        val minute = RitualAlarmUtils.getMinuteSafely(ritual!!, ritualDefaultConfigsProvider, alarm).toInt()
        val listener = object : RitualTimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(hour: Int, minute: Int) {
                presenter.loadWeek(hour, minute)
            }
        }
        val dialog = RitualTimePickerDialog(activity)
        dialog.is24Hour = is24Hour
        val pickerLayout = dialog.timePickerLayout
        pickerLayout?.set24Hour(is24Hour)
        dialog.minute = minute
        pickerLayout?.setMinute(minute)
        dialog.hour = hour
        pickerLayout?.setHour(hour)
        dialog.dismissListener = null
        dialog.onTimeSetListener = listener
        dialog.show()
    }

    /**
     * Reserves bottom space in the pager so its last rows sit above the launch button. With a 16
     * px margin and a 56 px button the padding is 88 px.
     */
    override fun showEmptyState() {
        if (habitsEnabled) {
            val currentBinding = binding
            val launchButton = currentBinding.launchRitualButton
            launchButton.e(launchButton.x)
            if (launchButton.measuredWidth > 0) {
                val bottomMargin = (launchButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                val newBottomPadding = bottomMargin * 2 + launchButton.height
                val pager = currentBinding.habitsPager
                pager.setPadding(
                    pager.paddingLeft, pager.paddingTop,
                    pager.paddingRight, newBottomPadding
                )
            } else {
                // The button is not measured yet: wait for the next layout pass.
                launchButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Once the button has been measured, the listener removes itself so the
                    // padding is applied only once.
                    override fun onGlobalLayout() {
                        val view: View = launchButton
                        if (view.measuredWidth > 0) {
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                            val newBottomPadding = bottomMargin * 2 + view.height
                            val pager = currentBinding.habitsPager
                            pager.setPadding(
                                pager.paddingLeft, pager.paddingTop,
                                pager.paddingRight, newBottomPadding
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Request codes 1 to 4 tell apart the screens launched from here in onActivityResult.
     */
    companion object {
        const val RITUAL_DETAIL_ID = 0

        private const val REQUEST_PLAY_RITUAL = 1
        private const val REQUEST_EDIT_RITUAL = 2
        private const val REQUEST_ADD_HABIT = 3
        private const val REQUEST_REORDER_HABIT = 4

        /**
         * Replaces the pager item whose dateTime equals the updated day; if no item matches,
         * nothing is replaced. The visible habit list is refreshed only for an uncheck or partial
         * uncheck on today's item.
         */
        @JvmStatic
        fun onUserActionResult(mRitualDetailFragment: RitualDetailFragment, userAction: UserAction, dayItem: DayItem?) {
            mRitualDetailFragment.hasUpdates = true

            val containsToday = (userAction.actionType == HabitEventType.RITUAL_PARTIALLY_UNCHECK
                    || userAction.actionType == HabitEventType.RITUAL_UNCHECK)

            if (dayItem != null) {
                with(mRitualDetailFragment.pagerAdapter) {
                    var position = 0
                    while (position < items.size) {
                        if (dayItem.dateTime == items[position].dateTime) {
                            break
                        }
                        position++
                    }
                    if (position < items.size) {
                        items[position] = dayItem
                    }
                }
                if (containsToday && dayItem.isToday) {
                    // Refresh the habit list
                    mRitualDetailFragment.habitDetailAdapter.habitItems = dayItem.userHabits
                    mRitualDetailFragment.habitDetailAdapter.notifyDataSetChanged()
                }
            }
        }

        @JvmStatic
        fun finishWithUpdates(mRitualDetailFragment: RitualDetailFragment) {
            mRitualDetailFragment.hasUpdates = true
            mRitualDetailFragment.requireActivity().finish()
        }

        /**
         * Fades to transparent over 200 ms, then makes the view INVISIBLE, so it keeps its layout
         * space.
         */
        fun fadeOut(c: View) {
            c.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        c.visibility = View.INVISIBLE
                    }
                })
        }

        /**
         * The view becomes visible when the fade starts. No duration is set, so it uses the view
         * animator's current duration, which may still be 200 ms from an earlier fadeOut; setting
         * a listener replaces any listener left by fadeOut.
         */
        fun fadeIn(c: View) {
            c.animate()
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        c.visibility = View.VISIBLE
                    }
                })
        }
    }
}

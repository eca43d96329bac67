/*
 * Runs the Today screen: a fragment that shows the presenter's feed cards in a RecyclerView held
 * by a top-image wrapper, and answers the TodayView calls the presenter makes. onCreate pulls its
 * dependencies from the activity's injection component, onCreateView builds the list with its
 * animator, swipe handling and adapter, and onResume (or being shown again while resumed) attaches
 * the presenter and reloads the feed from the items already on screen. Changes to the list's items
 * or header go through updateAdapterData, which applies a DataUpdate to the adapter's data, diffs
 * old against new and returns a task that the item animator completes; replaceItem is the one path
 * that swaps data without a diff. Many card events are passed on to the host activity through
 * findHost, and those calls do nothing when the activity is not a TodayHost. Loads are gated by
 * ready and loadScheduled, and the presenter is attached on resume or show and detached on pause
 * or hide.
 */
package app.ui.today

import actions.FragmentCallback
import actions.FragmentValueCallback
import footer.AlarmHelper
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.g3_2
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TodayBinding
import app.clicks.ActionClickListener
import app.clicks.AsyncDialog
import remoteconfig.ConfigBundle
import callbacks.FragmentContinuation
import validation.Checks
import content.ContentItem as CirclePost
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.alarm.LambdaDispatcher as ScreenCallback
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity
import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity
import co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity
import co.sylavik.app.ui.screen.garvidex.GarviDexActivity
import co.sylavik.app.ui.screen.garvolix.GarvoLixActivity
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.app.ui.screen.main.MainActivity
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity
import co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper
import co.sylavik.shared.Ln
import co.sylavik.shared.config.Feature
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider
import co.sylavik.shared.data.UserHabit
import co.sylavik.shared.mvp.tabs.domain.model.Tab
import co.sylavik.shared.ruleengine.data.FlatCardConfig
import co.sylavik.shared.ruleengine.data.congrat.Screen
import co.sylavik.shared.util.CollectionUtils as Lists
import app.ui.today.IdPredicate as RitualIdFilter
import app.ui.today.ActionConsumer2 as HostPairNotifier
import app.ui.today.BooleanArgConsumer as LikeChangeNotifier
import app.ui.today.ContentUpdateConsumer as CommentNotifier
import app.ui.today.ValidateConsumer as HostRequestNotifier
import app.ui.today.MultiActionConsumer as HostItemNotifier
import app.ui.today.TextConsumer as HostLinkNotifier
import app.ui.today.StringArgConsumer as PostClickNotifier
import app.ui.today.StringDispatchConsumer as GroupTapNotifier
import app.ui.today.ActionConsumer as HostNotifier
import app.ui.today.LifecycleConsumer as ProgressDismisser
import app.ui.today.DispatchConsumer as HomeActionNotifier
import app.ui.today.ContentFunction as TopImageAction
import app.ui.today.UserUidConsumer as RitualNotifier
import app.ui.today.FilterPredicate as PermissionItemFilter
import app.ui.today.TodayLoadCallback as ReloadErrorHandler
import app.ui.today.TodayRefreshHandler as TodayUpdateListener
import app.ui.today.SnackbarDismissCallback as UndoSnackbarCallback
import app.ui.today.TodayAnimatorListener as CompletionListener
import co.sylavik.shared.util.RuntimeAssert
import com.google.android.material.snackbar.Snackbar
import com.google.common.collect.ImmutableList
import com.squareup.picasso.Picasso
import app.time.Clock as DataSource
import dates.DateFormats
import app.animation.ReminderHelper as DateFormatter
import app.congrat.scenes.DeeplinkLauncher
import deeplink.DeepLinkResolver as DeeplinkResolver
import feed2.PendingCardItem as AccessCardItem
import feed.ActionItem
import feed2.FeedItem
import feed2.LifecycleCardItem
import feed2.LifecycleCardItem2 as LifecycleItem
import feed.MediaItem
import feed2.ContentDataItem as PermissionCardItem
import feed.ReminderItem
import feed2.CardDataItem as RitualCard
import feed2.RitualItem
import mirivex.MiriVexConfig
import feed.SelectableItem
import feed.SummaryItem
import feed.SyncableItem
import feed.TappableCard
import app.postlist.FeedItemFactory
import app.home.content.HomeContentItem
import app.dispatch4.DispatchRunnable as ChildViewTask
import app.dispatch4.PredicateFilter as FeedItemFilter
import host.HostValueNotifier
import app.dispatch4.MainView as TodayHost
import app.injection.ActivityComponent
import app.injection.AppComponentImpl
import app.injection.ActivityComponentFactory as Injectors
import text.TextFormatter as KeywordResolver
import media.LottieLoader
import app.ui.dispatch.ContinuationAdapter
import app.android.DispatchConsumer as HostItemForwarder
import app.android.RescheduleReminderCallbacks
import app.android.ResultMapper as TopOffsetFunction
import app.language.LanguageSelector
import app.language.OnboardingState
import recommendations.Recommendation
import app.functional.GarviDexModel as UpdateResult
import app.inappmessage.DelayedInitTask as DelayedAction
import co.sylavik.shared.data.SkillLevel
import app.storage.UserStorage
import sync.SyncRefresher
import co.sylavik.shared.mvp.tabs.domain.model.TabsRepository
import app.task.Task
import app.task.Task2
import app.task.TaskCompletionSource
import today.TodayAdapter
import todaydata.DataUpdate
import today.TodayPresenter
import app.today2.TodayView
import topimage.TopFlatFeedCard
import tutorial.BubbleStep
import tutorialsteps.DeeplinkTutorialStep as DeeplinkStep
import tutorial.FullScreenStep
import tutorial.PassiveStep
import tutorialsteps.BaseTutorialStep as TutorialStep
import tutorialui.TutorialFullScreenStep
import app.ui.shared.DisplayUtils as Dimensions
import app.ui.shared.ActivityUtils
import app.ui.shared.AlertDialogBuilder as FabulousDialogBuilder
import uiutils.Toasts
import updates.UpdateConfig
import app.coaching.presenter.CoachingPresenter
import app.coaching4.VideoDurationFormatter
import coaching3.SeriesCoachingContext
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime

/**
 * Both the presenter's view and a child-attach listener of its own RecyclerView. The !! reads
 * throughout assume onCreate has filled the injected fields and onCreateView has set binding,
 * itemAnimator and adapter before the presenter or the list calls back.
 */
class TodayFragment : BaseFragment(), TodayView, RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Built once in onCreateView while null and then kept, so a recreated view reuses the same
     * adapter and its data. Its data is replaced wholesale by updateAdapterData and replaceItem,
     * never edited in place.
     */
    var adapter: TodayAdapter? = null
    /**
     * Created in onCreateView; updateVisibleItems returns early while it is still null.
     */
    @JvmField var layoutManager: LinearLayoutManager? = null
    /**
     * Created per view in onCreateView. Both fetchDataIfReady and updateAdapterData hand it a
     * callback through isRunning, and showItems records newly added item keys in its addedItemIds.
     */
    var itemAnimator: TodayItemAnimator? = null
    /**
     * Never cleared anywhere in this class once it is set.
     */
    @JvmField var loggedIn: Boolean = false
    
    /**
     * Set in onCreate. refreshOnResume attaches this fragment to it, and onPause or
     * onHiddenChanged(true) detach it again.
     */
    @JvmField var presenter: TodayPresenter? = null
    
    /**
     * Set in onCreate from the injection component, like most of the fields below; they are null
     * before then, so onCreateView's !! reads depend on onCreate having run first.
     */
    var userStorage: UserStorage? = null
    
    var features: Feature? = null
    
    var picasso: Picasso? = null
    
    var pictureSource: LottieLoader? = null
    
    var challengePictures: ChallengePictureProvider? = null
    
    var rescheduleReminderCallbacks: RescheduleReminderCallbacks? = null
    
    @JvmField var deeplinkResolver: DeeplinkResolver? = null
    
    var onboardingState: OnboardingState? = null
    
    var dataSource: DataSource? = null
    
    var languageSelector: LanguageSelector? = null
    
    var dateFormatter: DateFormatter? = null
    
    var configBundle: ConfigBundle? = null
    
    var alarmHelper: AlarmHelper? = null
    
    var videoDurationFormatter: VideoDurationFormatter? = null
    
    var tutorialHomeController: TutorialHomeStepController? = null
    
    var feedItemFactory: FeedItemFactory? = null
    
    var keywordResolver: KeywordResolver? = null
    
    var tabsRepository: TabsRepository? = null
    
    @JvmField var deeplinkLauncher: DeeplinkLauncher<*>? = null
    
    /**
     * Inflated in onCreateView; nearly all view access goes through its
     * topImageRecyclerViewWrapper or composeView.
     */
    @JvmField var binding: TodayBinding? = null
    /**
     * Last list of visible rituals sent to the main screen's overlay; updateVisibleItems compares
     * new lists against it to skip repeated pushes.
     */
    var items: AbstractCollection<*> = ArrayList<Any>()
    
    /**
     * Removed from the RecyclerView's queue in onDestroyView, so a pending run does not outlive
     * the view.
     */
    @JvmField var scrollRunnable: Runnable = DelayedAction(1)

    /**
     * Raised by initialize and never lowered here; until it is raised, fetchDataIfReady returns at
     * once.
     */
    var ready: Boolean = false
    // Set by the first run of callbacks3.ActionDispatcher 26 (posted once the list is laid out).
    @JvmField var initialized: Boolean = false
    /**
     * Atomic so that compareAndSet lets exactly one caller switch it from false to true, even if
     * two callers race.
     */
    val loadScheduled = AtomicBoolean(false)
    // Read and cleared by TodayLoadCallback 0 when a load fails, which then ends the refresh.
    @JvmField var refreshPending: Boolean = false
    /**
     * When true, updateBottomPadding skips the overlay check and keeps the 90 dp bottom padding.
     */
    var bottomNavHidden: Boolean = false

    /**
     * Lays out the area above the list for one of two model shapes. A text model hides the top
     * image, pulls the list container up to a zero top margin and shows its card as the adapter's
     * header row, or clears a stale header when it has none. An image model renders
     * TopFlatFeedCard into the compose view, shows the top image and clears any header, since the
     * card lives above the list instead. Any other model type only reaches crashInDebug, and the
     * view is left as it was.
     */
    override fun showHomeContent(model: HomeContentItem) {
        val clearHeader = DataUpdate.ClearHeader
        if (model is HomeContentItem.TextHomeItem) {
            val wrapper: TopImageRecyclerViewWrapper = binding!!.topImageRecyclerViewWrapper
            wrapper.topImage.visibility = View.GONE
            val container = wrapper.listContainer
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            container.layoutParams = params
            binding!!.composeView.f()
            val cards = model.cardItem
            // Example: a text model with cards sets them as the header; a text model with null
            // cards clears the header only if one is present, which avoids a needless diff.
            if (cards != null) {
                updateAdapterData(DataUpdate.SetHeader(cards))
            } else if (adapter!!.data.header != null) {
                updateAdapterData(clearHeader)
            }
        } else if (model is HomeContentItem.ImageHomeItem) {
            val topImageHomeFlatFeedCards = model.cardItem
            val flatCardConfig = topImageHomeFlatFeedCards?.card
            val composeView = binding!!.composeView
            val resolver = keywordResolver!!
            // The callbacks are built once outside the composable, so each recomposition captures
            // these same instances instead of allocating new ones.
            val firstAction = TopImageAction(this, 0)
            val fragmentCallback = FragmentCallback(this, 2)
            val screenCallback = ScreenCallback(this, 4)
            val fragmentValueCallback = FragmentValueCallback(this, 2)
            val secondAction = TopImageAction(this, 1)
            val topImageContent = model.imageContent
            composeView.setContent {
                TopFlatFeedCard(topImageContent, flatCardConfig, resolver, firstAction, fragmentCallback, screenCallback, fragmentValueCallback, secondAction)
            }
            binding!!.composeView.setViewCompositionStrategy(g3_2.a_2.a)
            binding!!.topImageRecyclerViewWrapper.showTopImage()
            // The image path has no header row; any header left over from an earlier text model is
            // removed.
            if (adapter!!.data.header != null) {
                updateAdapterData(clearHeader)
            }
        } else {
            RuntimeAssert.crashInDebug("unknown type of model:$model")
        }
    }

    /** The view is laid out: loads may start from now on. */
    fun initialize() {
        ready = true
        fetchDataIfReady()
    }

    /**
     * Two gates guard the load: ready must be set by initialize, and loadScheduled must be false.
     * Example: onResume runs before initialize, so nothing happens; initialize then sets ready and
     * schedules the load; a second onResume before the load settles finds loadScheduled true and
     * does nothing.
     */
    fun fetchDataIfReady() {
        if (!ready) return
        // Only the first call after ready is set schedules a load. loadScheduled is cleared again
        // by TodayLoadCallback 1 once the load has settled; calls before that do nothing.
        if (loadScheduled.compareAndSet(false, true)) {
            // The load is not started here directly; it is handed to the item animator's isRunning
            // with a callback bound to this fragment.
            itemAnimator!!.isRunning(AnimationEndCallback(this, 0))
        }
    }

    /**
     * Taken from the host through TopOffsetFunction(3) when the activity is a TodayHost, otherwise
     * from the wrapper's current y cut to an Int. onCreateView subtracts the wrapper's top from
     * this to set the hidden top.
     */
    val scrollOffset: Int
        get() = findHost().map(TopOffsetFunction(3)).orElse(binding!!.topImageRecyclerViewWrapper.y.toInt()) as Int

    /**
     * Forwards pause, resume or destroy to the card holders that exist right now. It walks every
     * adapter position, but findViewHolderForAdapterPosition returns null for positions with no
     * bound holder, so with 10 items and 4 on screen only about those 4 holders are reached.
     * Holders that are not BaseViewHolder, and every other event, are ignored.
     */
    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        val itemCount = binding!!.topImageRecyclerViewWrapper.recyclerView.adapter?.itemCount ?: 0
        for (i in 0 until itemCount) {
            val holder = binding!!.topImageRecyclerViewWrapper.recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is BaseViewHolder<*>) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    holder.onPaused()
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    holder.onResumed()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    holder.onDestroyed()
                }
            }
        }
    }

    override fun H(view: View) {
        // Posted to the child view rather than run inline, so the work runs on a later turn of the
        // main thread, outside the RecyclerView's current layout or attach pass.
        view.post(androidx.activity.j_2(this, 18))
    }

    override fun A(view: View) {
        // Posted for the same reason as the other attach callback: the task runs after the current
        // RecyclerView pass.
        view.post(ChildViewTask(this, 1))
    }

    /**
     * Asks the host to dismiss its progress through ProgressDismisser(0); this fragment's own
     * dialog is closed by hideProgress instead.
     */
    override fun dismissProgress() {
        findHost().ifPresent(ProgressDismisser(0))
    }

    override fun onDataSetChanged() {
    }

    override fun showQuizId(contentId: String) {
        startActivity(ZenteTorActivity.createQuizIntent(requireActivity(), contentId))
    }

    /**
     * Builds a titled dialog in steps: the outer builder gets the button, TitleBuilder wraps it
     * for the title, build() yields an object that still takes the message, and create() makes the
     * dialog handed to showDialog. showLocked reuses it for every locked card.
     */
    override fun showLockedCardDialog() {
        val builder = FabulousDialogBuilder(requireContext())
        builder.setPositiveButton(R.string.got_it)
        builder.setPositiveButtonColor(R.color.lipstick_red)
        val dialogBuilder = builder.TitleBuilder(builder)
        dialogBuilder.setTitle(R.string.why_is_this_locked)
        dialogBuilder.setTitleColor(R.color.lipstick_red)
        val dialog = dialogBuilder.build()
        dialog.setMessage(R.string.today_plan_locked_card_dialog_description)
        showDialog(dialog.create())
    }

    override fun showScreen(screen: Screen) {
        val context = requireContext()
        startActivity(ScreenFromScriptActivity.IntentBuilder.createIntent(context, screen))
    }

    override fun openSkillLevel(skillLevel: SkillLevel) {
        startActivity(SkillLevelActivity.createIntent(requireActivity(), skillLevel))
    }

    /**
     * Resolves the raw link with deeplinkResolver, launches it, and returns an already completed
     * task, so callers never wait on the opened screen. showFlatCard and openNegativeDeeplink go
     * through here and ignore the task.
     */
    override fun showDeepLink(deeplink: String): Task2<Void> {
        deeplinkLauncher!!.launchDeeplink(deeplinkResolver!!.resolve(deeplink))
        return Task2.forResult(null)
    }

    /**
     * Formats the time with dateFormatter for the current activity and shows it as a toast.
     */
    override fun showDate(dateTime: DateTime) {
        Toasts.show(requireActivity(), DateFormats.formatTime(
                activity, dateTime, dateFormatter))
    }

    override fun showFlatCard(config: FlatCardConfig) {
        showDeepLink(config.positiveActionDeeplink)
    }

    /**
     * Opens the login screen for result with request code 26; onActivityResult reads that code
     * back.
     */
    override fun onRefreshComplete() {
        startActivityForResult(LoginActivity.Companion.createIntent(requireActivity(), true), 26)
    }

    override fun openNegativeDeeplink(config: FlatCardConfig) {
        showDeepLink(config.negativeActionDeeplink)
    }

    override fun showConfirmDialog(reminder: ReminderItem) {
        Ln.i("TodayFragment", "showConfirmDialog() not implemented for Android")
    }

    /**
     * The message text passes through keywordResolver before it is shown. The outer builder gets
     * the Picasso instance and a first button label and colour; the head-image builder then sets
     * its own image, label and custom colour before build() and create().
     */
    override fun showCelebrateDialog() {
        val message = keywordResolver!!.resolve(getString(R.string.today_plan_celebrate_dialog_description))
        val ctx = requireContext()
        val builder = FabulousDialogBuilder(ctx)
        builder.picasso = picasso
        builder.setPositiveButton(R.string.see_you_tomorrow)
        builder.setPositiveButtonColor(R.color.lipstick_red)
        val headBuilder = builder.HeadImageBuilder(builder)
        headBuilder.headImage = R.drawable.dialog_quit_circle
        headBuilder.red = false
        headBuilder.setPositiveButton(R.string.nice_work)
        headBuilder.positiveButtonCustomColor = ContextCompat.getColor(ctx, R.color.lipstick_red)
        val dialog = headBuilder.build()
        dialog.message = message
        showDialog(dialog.create())
    }

    override fun showAllRoutines() {
        Ln.i("TodayFragment", "showAllRoutines() not implemented for Android")
    }

    override fun showFabulousVoice() {
        Ln.i("TodayFragment", "showFabulousVoice() not implemented for Android")
    }

    override fun showMiriVex(config: MiriVexConfig) {
        Ln.i("TodayFragment", "showMiriVex() not implemented for Android")
    }

    override fun hideMiriVex(config: MiriVexConfig) {
        Ln.i("TodayFragment", "hideMiriVex() not implemented for Android")
    }

    override fun showGarviDex(entryId: String, bgColor: String) {
        // The coaching series screen opens on the entry in its colour, as the training selection
        // opens it.
        val intent = Intent(requireActivity(), GarviDexActivity::class.java)
        // The extras are keyed by these literal strings, so any reader has to use the same keys.
        intent.putExtra("EXTRA_COACHING_SERIES_ID", entryId)
        intent.putExtra("color", bgColor)
        startActivity(intent)
    }

    override fun onPlanLaunched() {
        // The plan of the onboarding card is the coaching series screen, which marks that card done.
        startActivity(Intent(requireActivity(), GarviDexActivity::class.java))
    }

    /**
     * Every shown tutorial step handler first registers the step with displayStep, logs it, then
     * asks the controller to show it.
     */
    override fun handleDeeplinkStep(step: DeeplinkStep) {
        val controller = tutorialHomeController!!
        controller.displayStep(step)
        Ln.i("TutorialHomeStepController", "handleDeeplinkStep: " + step.id + ", deeplink: " + step.deeplink)
        controller.showStep(step)
    }

    override fun handleBubbleStep(bubbleStep: BubbleStep) {
        val controller = tutorialHomeController!!
        controller.displayStep(bubbleStep)
        Ln.i("TutorialHomeStepController", "handleBubbleStep: " + bubbleStep.id + ", target: " + bubbleStep.target)
        controller.showStep(bubbleStep)
    }

    /**
     * Unlike the other step handlers, a full-screen step does not call showStep: the controller
     * adds a compose view and the step renders itself with the controller passed in.
     */
    override fun handleFullScreenStep(step: FullScreenStep) {
        val controller = tutorialHomeController!!
        controller.displayStep(step)
        Ln.i("TutorialHomeStepController", "handleFullScreenStep: " + step.id + ", title: " + step.title)
        controller.addStepComposeView().setContent {
            TutorialFullScreenStep(controller, step)
        }
    }

    override fun onPassiveStep(step: PassiveStep) {
    }

    /**
     * Keeps the home tab's blocking in step with the step's visibility. Hidden: HOME is added to
     * the controller's pendingSteps set and a blocking view is added. Visible: HOME is removed and
     * the blocking view goes. In both cases showStep runs last.
     */
    override fun handleTutorialVisibility(step: TutorialStep, tutorialVisible: Boolean) {
        val controller = tutorialHomeController!!
        val tab: Tab? = Tab.HOME
        val blockedTabs = controller.pendingSteps
        if (!tutorialVisible) {
            if (tab != null) {
                blockedTabs.add(tab)
            }
            controller.addBlockingView()
        } else {
            if (tab != null) {
                blockedTabs.remove(tab)
            }
            controller.removeBlockingView()
        }
        tutorialHomeController!!.showStep(step)
    }

    /**
     * Example: with bottomNavHidden false and a MainActivity whose overlay shows either
     * bubbleImage or dalriTor, the padding is 90 dp in pixels. With neither visible, or another
     * host activity, it is 0. With bottomNavHidden true it stays at 90 dp. Only the bottom padding
     * changes; the other three sides are kept.
     */
    fun updateBottomPadding() {
        // Leave room for the overlays of the main screen while they are shown.
        var bottomNavShown = true
        if (!bottomNavHidden) {
            val hostActivity = requireActivity()
            val h = if (hostActivity is MainActivity) {
                hostActivity.overlayController
            } else {
                null
            }
            bottomNavShown = h != null && (h.bubbleImage.visibility == View.VISIBLE || h.dalriTor.visibility == View.VISIBLE)
        }

        val bottomPadding = if (bottomNavShown) Dimensions.dpToPx(90) else 0

        val recyclerView = binding!!.topImageRecyclerViewWrapper.recyclerView
        recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                bottomPadding
        )
    }

    /**
     * The activity is read once for the check and once for the cast. When the fragment is detached
     * it is null, the is-check fails and the result is empty, so each findHost().ifPresent call in
     * this class then does nothing.
     */
    fun findHost(): Optional<TodayHost> {
        return if (activity is TodayHost) {
            Optional.of(activity as TodayHost)
        } else Optional.empty()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Needs binding, so it only works from onCreateView on; onDestroyView still reaches it because
     * binding is kept.
     */
    fun getRecyclerView(): RecyclerView {
        return binding!!.topImageRecyclerViewWrapper.recyclerView
    }

    override fun showFeedbackSent() {
        Toasts.show(
            requireActivity(),
            getString(R.string.feedback_sent)
        )
    }

    /**
     * Unlike the one-argument overload, nothing is resolved or launched here: the host gets both
     * strings through HostPairNotifier(1).
     */
    override fun showDeepLink(deeplink: String, source: String) {
        findHost().ifPresent(HostPairNotifier(1, deeplink, source))
    }

    /**
     * The activity's component is extended with a ContinuationAdapter of this fragment;
     * dependencies then come from its activity part, its app part and, for configBundle, the app
     * component reached through the activity part. Everything that onCreateView's adapter
     * constructor reads with !! is set here, and the fragment lifecycle runs onCreate before
     * onCreateView.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val component = (Injectors.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        val activityComponent = component.activityComponent
        presenter = activityComponent.todayPresenterProvider.get()
        val appComponent = component.appComponent
        userStorage = appComponent.userStorageProvider.get() as UserStorage
        features = appComponent.featureProvider.get()
        picasso = appComponent.picassoProvider.get() as Picasso
        pictureSource = appComponent.provideWorkManager()
        challengePictures = appComponent.challengePictureProvider.get()
        rescheduleReminderCallbacks = activityComponent.rescheduleReminderCallbacksProvider.get()
        deeplinkResolver = AppComponentImpl.deeplinkResolver(appComponent)
        onboardingState = appComponent.onboardingStateProvider.get()
        dataSource = appComponent.clockProvider.get()
        languageSelector = appComponent.languageSelectorProvider.get()
        dateFormatter = appComponent.reminderHelper()
        val parentComponent = activityComponent.appComponent
        configBundle = ConfigBundle(parentComponent.remoteConfig(), parentComponent.keywordResolverProvider.get())
        alarmHelper = component.alarmHelperProvider.get()
        videoDurationFormatter = VideoDurationFormatter(appComponent.application)
        tutorialHomeController = activityComponent.tutorialHomeControllerProvider.get()
        feedItemFactory = appComponent.feedItemFactoryProvider.get()
        keywordResolver = appComponent.keywordResolverProvider.get()
        appComponent.deeplinkNavigatorProvider.get()
        deeplinkLauncher = appComponent.createDeeplinkLauncher()
    }

    /**
     * Builds the list for each new view: animator, layout manager, scroll listener, child-attach
     * listener, the kept adapter, the hidden top offset and swipe-to-dismiss. It then posts
     * ActionDispatcher(this, 26) to the root view, so that step runs only after this method has
     * returned the view.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_today, viewGroup, false, null)
        
        itemAnimator = TodayItemAnimator()
        itemAnimator!!.c = 800L
        itemAnimator!!.g = false
        
        layoutManager = LinearLayoutManager(activity)
        binding!!.topImageRecyclerViewWrapper.recyclerView.layoutManager = layoutManager
        binding!!.topImageRecyclerViewWrapper.recyclerView.setHasFixedSize(false)
        binding!!.topImageRecyclerViewWrapper.recyclerView.itemAnimator = itemAnimator
        // Each scroll state change recomputes which rituals are on screen for the main screen's
        // overlay.
        binding!!.topImageRecyclerViewWrapper.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateVisibleItems()
            }
        })
        // Removing first means this fragment is never registered twice as a child-attach listener
        // on the same RecyclerView.
        binding!!.topImageRecyclerViewWrapper.recyclerView.removeOnChildAttachStateChangeListener(this)
        binding!!.topImageRecyclerViewWrapper.recyclerView.addOnChildAttachStateChangeListener(this)
        
        // A view recreated after onDestroyView gets the adapter that already holds the previous
        // data, not an empty one.
        if (adapter == null) {
            adapter = TodayAdapter(userStorage, picasso,
                    dataSource!!, pictureSource!!, challengePictures!!,
                    presenter!!, features!!, languageSelector,
                    dateFormatter!!, configBundle, alarmHelper!!,
                    videoDurationFormatter!!, keywordResolver, feedItemFactory)
        }
        
        binding!!.topImageRecyclerViewWrapper.recyclerView.adapter = adapter
        // Example: a scrollOffset of 120 with the wrapper's top at 0 hides 120 px of the top.
        binding!!.topImageRecyclerViewWrapper.setHiddenTop(scrollOffset - binding!!.topImageRecyclerViewWrapper.top)
        
        val mTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // When actionState is 1 the card fades with its horizontal offset: on a 1000 px wide
            // card, a dX of -250 gives an alpha of 1 - 250/1000 = 0.75.
            override fun e(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                super.e(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                if (actionState == 1) {
                    val itemView = viewHolder.itemView
                    itemView.alpha = 1.0f - Math.abs(dX) / itemView.width
                }
            }
            
            // Flags the holder as swiped, which completeItemAnimation checks so it does not run
            // the completion animation on a swiped card, then asks the presenter to dismiss the
            // item at the holder's adapter position.
            override fun h(viewHolder: RecyclerView.ViewHolder) {
                if (viewHolder is BaseViewHolder<*>) {
                    viewHolder.swiped = true
                } else {
                    Ln.e("TodayFragment", "The viewHolder should be extending BaseViewHolder.")
                }
                val item = adapter!!.getItemAt(viewHolder.bindingAdapterPosition)
                presenter!!.dismissCard(item)
            }
            
            // Example: a dismissible item gives (32 shl 8) or 32 = 8192 + 32 = 8224; a null or
            // non-dismissible item gives 0, so it cannot be moved at all.
            override fun b(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val item2 = adapter!!.getItemAt(viewHolder.bindingAdapterPosition)
                // Only dismissible items get the swipe direction flag.
                val dragFlag = if (item2 != null && item2.isDismissible()) 32 else 0
                return (dragFlag shl 8) or dragFlag
            }
            
            override fun d(): Boolean {
                return true
            }
            
            override fun f(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }
        })
        
        mTouchHelper.attachToRecyclerView(binding!!.topImageRecyclerViewWrapper.recyclerView)
        binding!!.root.post(app.callbacks3.ActionDispatcher(this, 26))
        return binding!!.root
    }

    /**
     * Pending scroll work is dropped and this fragment's own progress dialog is closed with the
     * view, so neither outlives it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getRecyclerView().removeCallbacks(scrollRunnable)
        hideProgress()
    }

    /**
     * Together with onPause and onResume, which act only while not hidden, this keeps the
     * presenter attached just while the fragment is both resumed and visible. Example: hidden
     * while resumed, the holders pause and the view detaches; a later onPause sees isHidden and
     * does nothing, so there is no second detach. Shown again while resumed, it refreshes as on
     * resume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) {
            if (hidden) {
                dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                presenter!!.detachView(this)
            } else {
                refreshOnResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            presenter!!.detachView(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            refreshOnResume()
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
    }

    /**
     * The isViewAttached check avoids a second attach when the presenter is already attached. The
     * feed is loaded from the items now shown (null before there is an adapter); results go to
     * TodayUpdateListener and errors to ReloadErrorHandler, both run through
     * Task.UI_THREAD_EXECUTOR. Holders are then resumed, the bottom padding recomputed and the
     * gated load tried.
     */
    fun refreshOnResume() {
        if (!presenter!!.isViewAttached()) {
            presenter!!.attachView(this)
        }
        val todayAdapter = adapter
        val list = if (todayAdapter != null) todayAdapter.data.items else null
        presenter!!.loadFeed(list).subscribe(TodayUpdateListener(this), ReloadErrorHandler(this, 0), Task.UI_THREAD_EXECUTOR)
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
        updateBottomPadding()
        fetchDataIfReady()
    }

    /**
     * For 21 and 25 the result code is not checked, only whether onboarding is complete. Each
     * looks for the first current item its filter accepts and dismisses it; if the filter finds
     * none, nothing happens. Any other code except a successful 26 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 21 and 25 come from the permission requests, 26 from the login screen.
        if (requestCode != 21) {
            if (requestCode != 25) {
                // loggedIn is set only when the login screen reports
                // success.
                if (requestCode == 26 && resultCode == Activity.RESULT_OK) {
                    loggedIn = true
                }
            } else if (onboardingState!!.isComplete()) {
                val item = Lists.find(adapter!!.data.items as Collection<Any>, FeedItemFilter(1)) as FeedItem?
                if (item != null) {
                    // The card asked for the access; with the result back it is retired.
                    presenter!!.dismissCard(item as AccessCardItem)
                }
            }
        } else if (onboardingState!!.isComplete()) {
            val item = Lists.find(adapter!!.data.items as Collection<Any>, PermissionItemFilter(0)) as FeedItem?
            if (item != null) {
                presenter!!.dismissCard(item as PermissionCardItem)
            }
        }
    }

    override fun syncItem(item: SyncableItem) {
        Ln.i("TodayFragment", "syncItem() not implemented for Android")
    }

    /**
     * Shows an AsyncDialog around the card's sync. Its loadTask waits on a single-task whenAll; on
     * success the host is told through RitualNotifier(ritual, 1), and onRetry only shows the
     * sync_failed toast.
     */
    override fun syncRitual(ritual: RitualCard) {
        val asyncDialog = AsyncDialog<Void>(activity, object : AsyncDialog.AsyncDialogCallbacks<Void> {
            override fun onRetry() {
                Toasts.show(requireActivity(), getString(R.string.sync_failed))
            }
            
            override fun loadTask(): Task2<Void> {
                // The card's DravoVio is synced without a reload; the dialog waits for it.
                return Task2.whenAll(listOf(presenter!!.onDravoVioSyncRequested(ritual.cardData.getUid())))
            }
            
            override fun onSuccess(void: Void?) {
                findHost().ifPresent(RitualNotifier(ritual, 1))
            }
        })
        asyncDialog.show()
    }

    override fun notifyPostLiked(id: Long) {
        findHost().ifPresent(HostValueNotifier(id, 1))
    }

    override fun notifyLikeChanged(id: Long, liked: Boolean) {
        findHost().ifPresent(LikeChangeNotifier(0, id, liked))
    }

    override fun notifyCommentAdded(id: Long, text: String, detail: String) {
        findHost().ifPresent(CommentNotifier(id, text, detail))
    }

    override fun requestActivityCode21() {
        Ln.i("TodayFragment", "requestActivityCode21() not implemented for Android")
    }

    override fun requestActivityCode25() {
        Ln.i("TodayFragment", "requestActivityCode25() not implemented for Android")
    }

    override fun notifyPostClicked(postId: String) {
        findHost().ifPresent(PostClickNotifier(postId, 0))
    }

    override fun onRefreshRequested() {
    }

    /**
     * Makes the same host call as showRateDialog.
     */
    override fun notifyFeedbackRequested() {
        findHost().ifPresent(HostRequestNotifier(0))
    }

    override fun notifyContentUpdated() {
        findHost().ifPresent(HostNotifier(1))
    }

    override fun notifyTabChanged() {
        findHost().ifPresent(HostRequestNotifier(1))
    }

    override fun notifyListEmpty() {
        findHost().ifPresent(HostNotifier(0))
    }

    override fun refreshHostData() {
        findHost().ifPresent(SyncRefresher(1))
    }

    override fun showMessage(message: String) {
        Toasts.show(requireActivity(), message)
    }

    /**
     * Hands the model to showHomeContent first, then updates the list. startIndex must be 0 or
     * more, or checkArgument fails. If the adapter already has items, or startIndex equals the
     * list size, current state is copied onto the new items and the whole list is set. Otherwise,
     * with an empty adapter, the keys from startIndex onward are recorded as added for the
     * animator. Example: 5 items with startIndex 2 record the keys of items 2, 3 and 4 and set all
     * 5; with startIndex 0 all 5 keys are recorded but the adapter is not updated here. Each path
     * chains FragmentContinuation(this, 26) on success.
     */
    override fun showItems(list: ArrayList<*>, startIndex: Int, model: HomeContentItem): Task2<*> {
        showHomeContent(model)
        Checks.checkArgument(startIndex >= 0)
        @Suppress("UNCHECKED_CAST")
        val arrayList = list as ArrayList<FeedItem>
        val isNotInserting = list.size != startIndex
        val oldPagerIsEmpty = adapter == null || adapter!!.itemCount == 0
        // Example: an adapter holding 3 items takes this branch whatever startIndex is; an empty
        // adapter takes it only when startIndex equals list.size.
        if (!oldPagerIsEmpty || !isNotInserting) {
            var completable: Task2<*>? = null
            // Without this copy, a reload would show each RitualItem with whatever isSelected
            // value it was built with, losing the selection the user made on screen.
            adapter!!.data.items.forEach {
                if (it is RitualItem) {
                    val id = it.ritual.getId()
                    // The first new item accepted by the id filter gets the old selection; a
                    // ritual that is no longer in the new list is skipped.
                    val c = Lists.find(arrayList as Collection<Any>, RitualIdFilter(id, 0)) as FeedItem?
                    if (c != null) {
                        (c as RitualItem).isSelected = it.isSelected
                    }
                }
                if (it is LifecycleItem) {
                    val id = it.entity.getId()
                    val c = arrayList.firstOrNull { e ->
                        e is LifecycleItem && e.entity.getId() == id
                    }
                    if (c != null) {
                        // The copied color is it.config.color when b2_2.v0(it.tag) holds,
                        // otherwise it.tag. Nothing is copied when the check holds for both
                        // values.
                        if (!b2_2.v0(it.tag) || !b2_2.v0(it.config.color)) {
                            (c as LifecycleItem).tag = if (b2_2.v0(it.tag)) it.config.color else it.tag
                        }
                    }
                }
            }
            completable = updateAdapterData(DataUpdate.SetItems(arrayList)).onSuccess(FragmentContinuation(this, 26))
            return completable
        } else {
            arrayList.subList(startIndex, arrayList.size).forEach { item ->
                itemAnimator!!.addedItemIds.add(item.getKey())
            }
            return if (startIndex > 0) {
                updateAdapterData(DataUpdate.SetItems(arrayList))
                        .onSuccess(FragmentContinuation(this, 26))
            } else {
                Task.forResult(UpdateResult.DONE)
                        .onSuccess(FragmentContinuation(this, 26))
            }
        }
    }

    /**
     * The returned task is tied only to the item animator: the completion source is handed to
     * isRunning and nowhere else, so the task finishes through that callback rather than when the
     * diff is dispatched. The update itself is applied at once: the new data is computed from the
     * old, the two are diffed, and the result is dispatched to the adapter together with the
     * listener and update.
     */
    fun updateAdapterData(b: DataUpdate): Task<UpdateResult> {
        val completionSource = TaskCompletionSource<UpdateResult>()
        itemAnimator!!.isRunning(AnimationEndCallback(completionSource, 1))
        
        val update = AdapterUpdate(b, UpdateConfig())
        update.onEventListener = TodayUpdateListener(this)
        
        val todayAdapter = adapter!!
        if (update.onEventListener == null) {
            throw NullPointerException(b2_2.J0("onEvent==null"))
        }
        val oldData = todayAdapter.data
        val newData = oldData.applyUpdate(b)
        val listener = update.onEventListener
        // With detectMoves false, DiffUtil reports a moved item as a removal plus an insertion
        // rather than a move.
        val diffResult = DiffUtil.calculateDiff(AdapterUpdate.DiffCallback(newData, oldData), false)
        Ln.d("TodayAdapter", "setData, item count %d", newData.items.size)
        // The adapter must hold the new data before dispatchUpdatesTo runs, because the
        // RecyclerView rebinds from the adapter while it processes those notifications.
        todayAdapter.data = newData
        diffResult.dispatchUpdatesTo(AdapterUpdateCallback(todayAdapter, listener, update, newData))
        return completionSource.task
    }

    /**
     * Swaps the first SummaryItem for the given one without a diff and only redraws that position.
     * When no SummaryItem is present the index is -1, falls outside the indices, and nothing
     * changes.
     */
    override fun replaceItem(item: SummaryItem) {
        val list = adapter!!.data.items
        val index = list.indexOfFirst { it is SummaryItem }
        val newList = ArrayList(list)
        if (index in newList.indices) {
            newList[index] = item
            val newData = adapter!!.data.applyUpdate(DataUpdate.SetItems(newList))
            val todayAdapter = adapter!!
            Ln.d("TodayAdapter", "setData, item count %d", newData.items.size)
            todayAdapter.data = newData
            adapter!!.notifyItemChanged(index)
        }
    }

    override fun notifyMediaChanged(item: MediaItem) {
        findHost().ifPresent(HostPairNotifier(0, this, item))
    }

    override fun notifyNotificationAction(item: ActionItem) {
        findHost().ifPresent(HostItemNotifier(item, 0))
    }

    override fun notifyItemAction(item: ActionItem) {
        findHost().ifPresent(HostItemForwarder(item, 3))
    }

    override fun notifyRecommendationTapped(recommendation: Recommendation) {
        findHost().ifPresent(HostItemNotifier(recommendation, 1))
    }

    override fun notifyUserUpdated(habit: UserHabit) {
        findHost().ifPresent(HostValueNotifier(habit, 2))
    }

    override fun notifyHomeAction(item: ActionItem) {
        findHost().ifPresent(HomeActionNotifier(item, 0))
    }

    override fun notifyFavoriteChanged(habit: UserHabit, favorite: Boolean) {
        findHost().ifPresent(FavoriteChangeNotifier(habit, favorite))
    }

    override fun notifyCardTap(card: TappableCard) {
        findHost().ifPresent(HostItemForwarder(card, 2))
    }

    override fun notifyItemSelected(item: SelectableItem) {
        findHost().ifPresent(HostItemForwarder(item, 1))
    }

    override fun openDailyPledge(post: CirclePost) {
        startActivity(DailyPledgeActivity.Starter.createIntent(requireActivity(), post))
    }

    override fun openPostDetails(post: CirclePost) {
        startActivity(PostDetailsActivity.IntentFactory.createIntent(requireActivity(), post, false, false))
    }

    override fun getScreenName(): String {
        return "TodayFragment"
    }

    override fun getScreenName2(): String {
        return "TodayFragment"
    }

    override fun notifyRitualOpen(ritualId: String) {
        findHost().ifPresent(HostLinkNotifier(ritualId, 0))
    }

    override fun notifyRitualSelected(ritual: RitualCard) {
        findHost().ifPresent(RitualNotifier(ritual, 0))
    }

    override fun notifyGroupTapped(groupId: String) {
        findHost().ifPresent(GroupTapNotifier(groupId, 0))
    }

    override fun dismissProgressIndicator() {
        hideProgress()
    }

    /**
     * The reschedule flag is updated before the battery whitelisting screen opens.
     */
    override fun showAlarmSavingMode() {
        rescheduleReminderCallbacks!!.updateRescheduleFlag()
        ActivityUtils.openBatteryWhitelisting(requireActivity())
    }

    /**
     * Builds an implicit VIEW intent on the resolved deeplink with no target component, so the
     * system picks whichever activity handles the link.
     */
    override fun showLifecycleCard(item: LifecycleCardItem) {
        val intent = Intent()
        intent.data = Uri.parse(deeplinkResolver!!.resolve(item.lifecycleConfig.deeplink))
        intent.action = "android.intent.action.VIEW"
        startActivity(intent)
    }

    /**
     * Needs both the content view and the bottom navigation in the activity; if either is missing,
     * no snackbar is shown. When shown, it lasts 5000 ms above the bottom navigation, its action
     * goes to ActionClickListener(this, 16), and UndoSnackbarCallback receives its events.
     */
    override fun showRitualDeleteUndo(ritualName: String) {
        val string = getString(R.string.ritual_delete_undo_text, ritualName)
        val mActivity = requireActivity()
        val view = mActivity.findViewById<View>(R.id.content)
        val anchorView = mActivity.findViewById<View>(R.id.bottomNavigation)
        if (view != null && anchorView != null) {
            val d = Snackbar.make(view, string, 5000)
            d.setAction(R.string.ritual_delete_undo_cta, ActionClickListener(this, 16))
            d.setAnchorView(anchorView)
            d.setAnimationMode(1)
            d.addCallback(UndoSnackbarCallback(this))
            d.show()
        }
    }

    override fun notifyLinkTapped(link: String) {
        findHost().ifPresent(HostLinkNotifier(link, 1))
    }

    /**
     * Goes through the diff, so every current item is removed with animation rather than cleared
     * at once.
     */
    override fun resetList() {
        updateAdapterData(DataUpdate.SetItems(ArrayList<FeedItem>()))
    }

    /**
     * Finds the adapter position of the item with this key, counting the header row. Example: a
     * header keyed "h" and items keyed a, b, c: "b" sits at index 1 and becomes position 2; "h"
     * leaves position at 0; "z" gives -1. The task completes at once when the key is absent, the
     * holder is not bound, or it cannot stack or was swiped. Otherwise it completes when the
     * holder's swipe animation reports through CompletionListener.
     */
    override fun completeItemAnimation(itemId: String): Task<Void> {
        val data = adapter!!.data
        var position = 0
        run {
            // The header, when present, takes the first adapter position.
            if (data.hasHeader()) {
                val header = data.header!!
                if (header.getKey() == itemId) {
                    return@run
                }
            }
            val items = data.items
            val size = items.size
            while (true) {
                if (position >= size) {
                    position = -1
                    break
                }
                if (items[position].getKey() == itemId) {
                    if (data.hasHeader()) {
                        position++
                    }
                    break
                }
                position++
            }
        }
        if (position != -1) {
            val viewHolder = binding!!.topImageRecyclerViewWrapper.recyclerView.findViewHolderForAdapterPosition(position) as BaseViewHolder<*>?
            if (viewHolder != null) {
                val completion: Task<Void>
                if (viewHolder.canStack() && !viewHolder.swiped) {
                    Ln.i("TodayAnimator", "Performing completion of %s", viewHolder)
                    val completionSource = TaskCompletionSource<Void>()
                    viewHolder.onSwipeFinished(CompletionListener(completionSource))
                    completion = completionSource.task
                } else {
                    completion = Task.forResult<Void>(null)
                }
                return completion
            }
        }
        return Task.forResult<Void>(null)
    }

    /**
     * Collects the rituals at positions 0 to the last visible one, so rows scrolled off above are
     * counted too. Example: last visible 4 with RitualItems at 1 and 3 gives two rituals. The list
     * is pushed to the overlay only when its size differs or it holds a ritual missing from the
     * last one, and only when the host is a MainActivity; otherwise items keeps its old value.
     */
    fun updateVisibleItems() {
        val lm = layoutManager ?: return
        val lastVisibleItemIndex = lm.findLastVisibleItemPosition()
        val items = com.google.common.collect.ImmutableList.builder<co.sylavik.shared.data.Ritual>()
        for (i in 0..lastVisibleItemIndex) {
            if (i < 0) break
            val item = adapter!!.getItemAt(i)
            if (item is RitualItem) {
                items.add(item.ritual)
            }
        }
        val newItems = items.build()
        val changed = this.items.size != newItems.size || !this.items.containsAll(newItems)
        if (activity is MainActivity && changed) {
            this.items = newItems
            val h = (activity as MainActivity).overlayController
            h.rituals = newItems
            h.refreshIfAttached()
        }
    }

    // The progress dialog showProgress puts up; null while none is shown.
    var progressDialog: dialogs.ProgressDialog? = null

    /**
     * At most one dialog exists at a time: a second call while one is up does nothing. It is made
     * non-cancelable, and hideProgress is how this class closes it.
     */
    override fun showProgress() {
        if (progressDialog == null) {
            val dialog = dialogs.ProgressDialog(requireContext())
            dialog.setCancelable(false)
            dialog.show()
            progressDialog = dialog
        }
    }

    /**
     * Does nothing when no dialog is up; clearing the field lets the next showProgress create a
     * fresh one.
     */
    override fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Loading and refreshing share the one progress dialog, so hideRefreshing also closes a dialog
     * opened by showLoading.
     */
    override fun showLoading() {
        showProgress()
    }

    override fun showRefreshing() {
        showProgress()
    }

    override fun hideRefreshing() {
        hideProgress()
    }

    /**
     * Unlike refreshOnResume, this does not attach the presenter, resume holders, recompute
     * padding or try the gated load.
     */
    override fun reload() {
        // The feed is loaded again from the items now shown, as on resume.
        val todayAdapter = adapter
        val list = if (todayAdapter != null) todayAdapter.data.items else null
        presenter!!.loadFeed(list).subscribe(TodayUpdateListener(this), ReloadErrorHandler(this, 0), Task.UI_THREAD_EXECUTOR)
    }

    override fun onRefresh() {
        reload()
    }

    override fun showEmptyState() {
        // Nothing to show: the list is emptied.
        updateAdapterData(DataUpdate.SetItems(ArrayList<FeedItem>()))
    }

    /**
     * The config is not read: any header present is cleared.
     */
    override fun hideFlatCard(config: FlatCardConfig) {
        // The flat card is the list's header row.
        if (adapter!!.data.header != null) {
            updateAdapterData(DataUpdate.ClearHeader)
        }
    }

    /**
     * The item is not read; each locked card gets the same dialog.
     */
    override fun showLocked(item: feed2.LockedCardItem) {
        showLockedCardDialog()
    }

    override fun showRateDialog() {
        findHost().ifPresent(HostRequestNotifier(0))
    }

    override fun showLive(liveFeed: livefeed.LiveFeed) {
        findHost().ifPresent(HostItemNotifier(liveFeed, 1))
    }

    override fun showPledge(item: feed2.DailyPledgeItem) {
        openDailyPledge(item.pledge)
    }

    override fun showCoachingItem(item: feed2.DailyCoachingItem) {
        // A daily coaching card opens its coaching's audio screen, as a series' session opens it
        // (GarviDexActivity), with a context naming no series (CoachingService reads one). The
        // item's deeplink field holds the coaching's subtitle (DailyCoachingItemFactory).
        startActivity(CoachingAudioActivity.createIntent(requireActivity(), item.coachingId,
                SeriesCoachingContext(null, null), item.category, CoachingPresenter.EntryPoint.BUTTON_TAP, true))
    }

    override fun showItemInfo(itemInfo: feed2.ItemInfo) {
        // A ritual card opens the ritual's detail.
        startActivity(RitualDetailActivity.createIntent(requireActivity(), itemInfo.getContent().getId(), false, false))
    }

    /**
     * Opens the same detail screen with the same arguments as showItemInfo.
     */
    override fun openItemDetails(itemInfo: feed2.ItemInfo) {
        startActivity(RitualDetailActivity.createIntent(requireActivity(), itemInfo.getContent().getId(), false, false))
    }

    override fun openItem(itemInfo: feed2.ItemInfo) {
        // The ritual is played from its first habit.
        startActivity(LorviTroActivity.createIntent(itemInfo.getContent().getId(), requireActivity(), null, false))
    }

    override fun openLetter() {
        startActivity(GarvoLixActivity.getDeepLinkIntentLetterCeo(requireActivity()))
    }

    override fun openSphereReminder() {
        startActivity(GarvoLixActivity.getDeepLinkIntentSphere(requireActivity()))
    }

    override fun clearReadyCard() {
        Ln.i("TodayFragment", "clearReadyCard() not implemented for Android")
    }

    override fun showTimestamp(timeMode: Long?) {
        Ln.i("TodayFragment", "showTimestamp() not implemented for Android")
    }

    override fun showCtaText(ctaText: String?) {
        Ln.i("TodayFragment", "showCtaText() not implemented for Android")
    }

    override fun showEntryId(entryId: String?) {
        Ln.i("TodayFragment", "showEntryId() not implemented for Android")
    }

    override fun showCardHeader(cardHeader: cards.CardHeader?) {
        Ln.i("TodayFragment", "showCardHeader() not implemented for Android")
    }

    override fun showCard(cardDataItem: RitualCard?) {
        Ln.i("TodayFragment", "showCard() not implemented for Android")
    }

    override fun showCardBadge(cardBadge: cards.CardBadge?) {
        Ln.i("TodayFragment", "showCardBadge() not implemented for Android")
    }

    override fun showRetry() {
        Ln.i("TodayFragment", "showRetry() not implemented for Android")
    }

    override fun showTag(tag: String?) {
        Ln.i("TodayFragment", "showTag() not implemented for Android")
    }

    override fun showCongrats(startTime: Long?, challengeTitle: String?, habitTitle: String?) {
        Ln.i("TodayFragment", "showCongrats() not implemented for Android")
    }

    override fun showCardFilter(criteria: TutorialStep?, withAnim: Boolean) {
        Ln.i("TodayFragment", "showCardFilter() not implemented for Android")
    }

    override fun showEmptyDataItem(emptyDataItem: feed2.EmptyDataItem?) {
        Ln.i("TodayFragment", "showEmptyDataItem() not implemented for Android")
    }

    override fun showSuccess() {
        Ln.i("TodayFragment", "showSuccess() not implemented for Android")
    }

    override fun showSnackbar() {
        Ln.i("TodayFragment", "showSnackbar() not implemented for Android")
    }

    override fun showAlmostDone() {
        Ln.i("TodayFragment", "showAlmostDone() not implemented for Android")
    }

    override fun startProgressBarAnimation() {
        Ln.i("TodayFragment", "startProgressBarAnimation() not implemented for Android")
    }

    override fun showTutorialStep(stepItem: tutorialsteps.TutorialStepItem?) {
        Ln.i("TodayFragment", "showTutorialStep() not implemented for Android")
    }

    override fun showBody(body: String?) {
        Ln.i("TodayFragment", "showBody() not implemented for Android")
    }

    override fun clearSkill() {
        Ln.i("TodayFragment", "clearSkill() not implemented for Android")
    }

    override fun showSubtitle(subtitle: String?) {
        Ln.i("TodayFragment", "showSubtitle() not implemented for Android")
    }

    override fun showOfflineBanner() {
        Ln.i("TodayFragment", "showOfflineBanner() not implemented for Android")
    }

    override fun hideOfflineBanner() {
        Ln.i("TodayFragment", "hideOfflineBanner() not implemented for Android")
    }

    override fun showItemSummary(itemInfo: feed2.ItemInfo?) {
        Ln.i("TodayFragment", "showItemSummary() not implemented for Android")
    }

    override fun hideEmptyData(emptyDataItem: feed2.EmptyDataItem?) {
        Ln.i("TodayFragment", "hideEmptyData() not implemented for Android")
    }

    override fun showTimer(timerMode: Long?, ticking: Boolean) {
        Ln.i("TodayFragment", "showTimer() not implemented for Android")
    }

    override fun hideNoContent() {
        Ln.i("TodayFragment", "hideNoContent() not implemented for Android")
    }

    override fun showEmptyCard(emptyCardItem: feed2.EmptyCardItem?) {
        Ln.i("TodayFragment", "showEmptyCard() not implemented for Android")
    }

    /**
     * A null skill throws at the !! before the host is looked up.
     */
    override fun showSkill(skill: co.sylavik.shared.data.Skill?, b: Boolean) {
        // The host offers a fresh start unless b is set; either way it learns the skill's user.
        findHost().ifPresent(BottomNavConsumer(skill!!, b))
    }

    override fun showNoContent() {
        Ln.i("TodayFragment", "showNoContent() not implemented for Android")
    }

    override fun showHeader(headerText: String?) {
        Ln.i("TodayFragment", "showHeader() not implemented for Android")
    }

    override fun updateSkill(skill: co.sylavik.shared.data.Skill?) {
        Ln.i("TodayFragment", "updateSkill() not implemented for Android")
    }

    override fun showCardFooter(cardFooter: cards.CardFooter?) {
        Ln.i("TodayFragment", "showCardFooter() not implemented for Android")
    }

    override fun showPlanEntry(todayPlanEntry: todayplan.TodayPlanEntry?) {
        Ln.i("TodayFragment", "showPlanEntry() not implemented for Android")
    }

    override fun hideItemInfo(itemInfo: feed2.ItemInfo?) {
        Ln.i("TodayFragment", "hideItemInfo() not implemented for Android")
    }

    override fun showCardProgress(cardProgress: cards.CardProgress?) {
        Ln.i("TodayFragment", "showCardProgress() not implemented for Android")
    }

    override fun hideError() {
        Ln.i("TodayFragment", "hideError() not implemented for Android")
    }

    override fun showContentData(contentDataItem: PermissionCardItem?) {
        Ln.i("TodayFragment", "showContentData() not implemented for Android")
    }

    override fun showTitle(title: String?) {
        Ln.i("TodayFragment", "showTitle() not implemented for Android")
    }

    override fun showChallengeId(challengeId: String?) {
        Ln.i("TodayFragment", "showChallengeId() not implemented for Android")
    }

    override fun expandCard(item: RitualCard?) {
        Ln.i("TodayFragment", "expandCard() not implemented for Android")
    }

    override fun collapseCard(item: RitualCard?) {
        Ln.i("TodayFragment", "collapseCard() not implemented for Android")
    }

    override fun openContent(contentId: String?, title: String?, sourceId: String?) {
        Ln.i("TodayFragment", "openContent() not implemented for Android")
    }

    override fun showPopup(data: tutorialsteps.TutorialStepItemData?) {
        Ln.i("TodayFragment", "showPopup() not implemented for Android")
    }

    override fun showJourney(progress: app.dravovio.progress.DravoVioProgress?, journeyTabHidden: Boolean) {
        Ln.i("TodayFragment", "showJourney() not implemented for Android")
    }

    override fun showChallenge(progress: app.dravovio.progress.DravoVioProgress?) {
        Ln.i("TodayFragment", "showChallenge() not implemented for Android")
    }

    override fun showRitualHabit(ritualName: String?, habitId: String?, habitTitle: String?) {
        Ln.i("TodayFragment", "showRitualHabit() not implemented for Android")
    }

    override fun showPlaceholder() {
        Ln.i("TodayFragment", "showPlaceholder() not implemented for Android")
    }

    override fun showPrompt(prompt: Any?) {
        Ln.i("TodayFragment", "showPrompt() not implemented for Android")
    }

    /**
     * The null-safe chain makes this do nothing before onCreateView has set binding.
     */
    override fun scrollToTop() {
        binding?.topImageRecyclerViewWrapper?.recyclerView?.scrollToPosition(0)
    }
}

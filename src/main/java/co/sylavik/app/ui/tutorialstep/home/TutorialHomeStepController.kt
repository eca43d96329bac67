/*
 * Shows tutorial steps over the home list of MainActivity, drawing each one in a Compose overlay
 * attached to the window's decor view. showStep waits until the list is laid out, asks
 * targetViewProvider to track the step's target, then posts ScrollAndShowRunnable. That runnable
 * either renders the step at once or scrolls the list and queues a listener to render it later.
 * displayStep and dismissStep keep currentStep as the single displayed step. Fade state and
 * tracking state live on viewOpacityManager and targetViewProvider: updateProgress sets them up
 * and dismissStep tears them down.
 */
package co.sylavik.app.ui.tutorialstep.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import anim.AnimationInterpolators as AnimationConstants
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.main.MainActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.util.RuntimeAssert
import app.congrat.scenes.DeeplinkLauncher
import app.ui.shared.DisplayUtils
import tutorialsteps.BaseTutorialStep
import tutorialsteps.DeeplinkTutorialStep
import tutorialsteps.TutorialStepItem
import app.ui.today.TodayFragment
import tutorial.home.callbacks.EndActionListener
import tutorial.home.callbacks.RemoveOverlayAction
import tutorial.home.callbacks.StepResultHandler
import tutorialhome.StepTargetListener
import tutorial.home.callbacks.TapTargetHandler
import tutorialui.TutorialStepComposable
import tutorialui.TutorialStepHelper
import tutorialui.TutorialStepParams
import tutorialui.TutorialTargetBounds
import util.ViewUtils
import java.util.LinkedHashSet
import kotlin.math.max
import kotlin.math.min

class TutorialHomeStepController (
    val targetViewProvider: TutorialTargetViewProvider,
    private val viewOpacityManager: TutorialViewOpacityModifier,
    private val deeplinkLauncher: DeeplinkLauncher<*>,
    private val activity: BaseActivity
) {
    interface StepDismissListener {
        fun onStepDismissed()
    }

    /**
     * The lazy values below cast activity to MainActivity, so an activity of another type fails
     * here first, or on first access where the assert does not throw.
     */
    init {
        RuntimeAssert.assertTrue(
            activity is MainActivity,
            "TutorialHomeStepController must be attached to Fragment on MainActivity"
        )
    }

    private val mainActivityLazy = lazy {
        (activity as MainActivity).tabNavigator.tabs
    }

    private val todayFragmentLazy = lazy {
        mainActivityLazy.value.getHomeFragment()
    }

    /**
     * Evaluated on first use and then cached; throws if the Today fragment has no presenter at
     * that moment.
     */
    private val stepCoordinatorLazy = lazy {
        getTodayFragment().presenter!!
    }

    /**
     * Starts as an empty animator so that dismissStep can cancel it unconditionally.
     */
    var dismissAnimator: ObjectAnimator = ObjectAnimator()

    /**
     * Set by displayStep and cleared by dismissStep; dismissStep acts only on a step equal to this
     * one.
     */
    var currentStep: BaseTutorialStep? = null
    /**
     * LinkedHashSet keeps insertion order and ignores duplicate entries.
     */
    @JvmField val pendingSteps: MutableSet<Any?> = LinkedHashSet<Any?>()

    fun getStepCoordinator() = stepCoordinatorLazy.value

    fun getTodayFragment(): TodayFragment = todayFragmentLazy.value

    class ScrollAndShowRunnable(
        private val controller: TutorialHomeStepController,
        private val detail: TutorialTargetViewProvider.TargetViewDetail,
        private val step: BaseTutorialStep
    ) : Runnable {

        /**
         * Runs posted on the target view, after the current layout pass has finished.
         */
        override fun run() {
            val case = detail.view
            val rootView = controller.addStepComposeView()
            // Starts the fresh overlay with empty content, so nothing is drawn until renderStep
            // sets the step content.
            rootView.setContent {}
            val wrapper = controller.getTodayFragment().binding!!.topImageRecyclerViewWrapper
            // True when both the target view and its highlighted bounds lie inside the visible list area
            val shouldScroll = wrapper.isViewVisible(case).let { viewVisible ->
                if (viewVisible) {
                    // Bounds come back in dp from computeTargetBounds and are rounded through
                    // DisplayUtils.roundToPx before being compared with the wrapper's pixel
                    // offsets.
                    val size = computeTargetBounds(case, step)
                    val viewTop = wrapper.getViewOffset(case)
                    val viewBottom = viewTop + case.height
                    val targetTop = DisplayUtils.roundToPx(size.top)
                    val targetBottom = targetTop + DisplayUtils.roundToPx(size.height)
                    val todayTop = controller.getTodayFragment().scrollOffset
                    val todayBottom = wrapper.y + wrapper.height

                    // True only when all four edges fall between the fragment's scroll offset and
                    // the wrapper's bottom edge; in that case the step is rendered without
                    // scrolling.
                    return@let viewTop >= todayTop && targetTop >= todayTop && targetBottom <= todayBottom && viewBottom <= todayBottom
                }
                false
            }
            if (shouldScroll) {
                controller.renderStep(detail, step, rootView)
            } else {
                // The listener is queued before adjustScroll is called, and it holds the same
                // overlay view so that it can render the step into it later.
                controller.getTodayFragment().binding!!.topImageRecyclerViewWrapper.pendingListeners.add(ScrollAndShowListener(controller, detail, step, rootView))
                val wrapper = controller.getTodayFragment().binding!!.topImageRecyclerViewWrapper
                val size = computeTargetBounds(case, step)
                val offset = wrapper.getViewOffset(case)
                val bottom = case.height + offset
                val absoluteTop = DisplayUtils.roundToPx(size.top)
                val absoluteBottom = absoluteTop + DisplayUtils.roundToPx(size.height)
                // Zero or negative. For example, highlight top 100 and view offset 140 give -40,
                // so the list must reveal 40 px above the view; if the highlight starts inside the
                // view, this is 0.
                val adjustment = min(0, absoluteTop - offset)
                // Zero or positive. For example, highlight bottom 500 and view bottom 460 give 40
                // px of extra room needed below the view.
                val expansion = max(0, absoluteBottom - bottom)
                controller.getTodayFragment().binding!!.topImageRecyclerViewWrapper.adjustScroll(case, adjustment, expansion)
            }
        }
    }

    /**
     * Removes the first view already tagged "tutorialStep" before adding the new one, so repeated
     * calls do not stack overlays with that tag.
     */
    fun addStepComposeView(): ComposeView =
        (activity.window.decorView as ViewGroup).let {
            it.findViewWithTag<ComposeView>("tutorialStep")?.let { oldView -> it.removeView(oldView) }
            val newView = ComposeView(activity.applicationContext)
            newView.id = View.generateViewId()
            newView.tag = "tutorialStep"
            it.addView(newView)
            newView
        }

    fun renderStep(
        target: TutorialTargetViewProvider.TargetViewDetail,
        rawStep: BaseTutorialStep,
        rootView: ComposeView
    ) {
        if (rawStep is TutorialStepItem) {

            val step: TutorialStepItem = rawStep
            rootView.setContent {
                // This runs inside composition, so updateProgress is called again whenever this
                // content recomposes, but only for steps without a title.
                if (step.title.isNullOrBlank()) {
                    updateProgress(step)
                }
                // Recomputed on each composition from the view's current screen position.
                val anchorPosition = computeTargetBounds(target.view, step)
                val configuration = TutorialStepParams(
                    step.title,
                    step.message,
                    anchorPosition,
                    TutorialStepHelper.anchorGravity(step)
                )
                TutorialStepComposable(
                    stepResultHandler = StepResultHandler(this, step),
                    tapTargetHandler = TapTargetHandler(this, step),
                    params = configuration,
                    isTutorialStep = true
                )
            }
        } else if (rawStep is DeeplinkTutorialStep) {
            // A deeplink step shows no overlay: the coordinator is told it was dismissed, then the
            // deeplink is launched.
            getStepCoordinator().onTutorialStepDismissed(rawStep)
            deeplinkLauncher.launchDeeplink(rawStep.getDeeplink())
        } else {
            Ln.e("TutorialHomeStepController", "Unsupported step type: ".plus(rawStep::class.simpleName))
        }
    }

    fun addBlockingView() {
        val decorView = activity.window.decorView
        val attachView = decorView as? ViewGroup
        when (attachView) {
            // Outside debug builds execution continues with a null root, and the safe calls below
            // then skip adding the view.
            null -> RuntimeAssert.crashInDebug("Root view cannot be null")
        }

        // At most one blocking view is added. It fills the decor view and
        // takes the touches meant for views beneath it.
        if (attachView?.findViewWithTag<View>("blockView") == null) {
            val view = View(activity).apply {
                tag = "blockView"
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                isClickable = true
                isFocusable = true
                isFocusableInTouchMode = true
            }
            attachView?.addView(view)
        }
    }

    fun removeBlockingView() {
        val decorView = activity.window.decorView
        val rootView = decorView as? ViewGroup
        if (rootView == null) {
            RuntimeAssert.crashInDebug("Root view cannot be null")
        }
        // Only the first view tagged "blockView" is removed, which matches addBlockingView adding
        // at most one.
        rootView?.findViewWithTag<View>("blockView")?.let { rootView.removeView(it) }
    }

    fun showStep(step: BaseTutorialStep) {
        val recyclerView = getTodayFragment().getRecyclerView()

        // If the list is already laid out with no layout pending, tracking starts now; otherwise
        // it waits for the next layout change.
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
            targetViewProvider.startTracking(recyclerView, step)
            targetViewProvider.lastDetail.let {
                if (it != null) {
                    // The target is the last item of the list
                    val lastPosition = (recyclerView.adapter?.itemCount ?: 0) - 1
                    // lastPosition is -1 when the adapter is missing or empty. With 5 items it is
                    // 4, so only a target at position 4 hides the bottom navigation.
                    if (it.position == lastPosition) {
                        val todayFragment = getTodayFragment()
                        todayFragment.bottomNavHidden = true
                        todayFragment.updateBottomPadding()
                    }
                    // Posting defers measuring and rendering until the target view has been
                    // handled by the current frame.
                    it.view.post(ScrollAndShowRunnable(this, it, step))
                } else {
                    // Without a tracked target view the step cannot be shown, so it is reported to
                    // the coordinator as finished.
                    getStepCoordinator().onTutorialStepFinished(step)
                }
            }
        } else {
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Unregisters first, so this callback handles exactly one layout change.
                    view.removeOnLayoutChangeListener(this)
                    targetViewProvider.startTracking(recyclerView, step)
                    targetViewProvider.lastDetail.let {
                        if (it != null) {
                            val lastPosition = (recyclerView.adapter?.itemCount ?: 0) - 1
                            if (it.position == lastPosition) {
                                val todayFragment = getTodayFragment()
                                todayFragment.bottomNavHidden = true
                                todayFragment.updateBottomPadding()
                            }
                            it.view.post(ScrollAndShowRunnable(this@TutorialHomeStepController, it, step))
                        } else {
                            getStepCoordinator().onTutorialStepFinished(step)
                        }
                    }
                }

            })
        }
    }

    fun dismissStep(step: BaseTutorialStep) {
        // Uses equals; a different step object that compares equal still counts as displayed.
        val displayedStep = step == currentStep
        val stepId = step.id

        if (displayedStep) {
            Ln.i("TutorialHomeStepController", "dismissTutorialStep ".plus(stepId))
            if (step is TutorialStepItem) {

                // Undoes the adapter observer that updateProgress registered when it set the lock.
                if (viewOpacityManager.isOpacityLocked) {
                    viewOpacityManager.todayFragment.value.getRecyclerView().adapter?.unregisterAdapterDataObserver(viewOpacityManager.fadeTask)
                    viewOpacityManager.isOpacityLocked = false
                }

                // Every faded view is animated from its current alpha back to fully opaque.
                val viewsToAnimate = viewOpacityManager.fadeAnimatedViews.map { view ->
                    ObjectAnimator.ofFloat(view, "alpha", view.alpha, 1f)
                }

                with(viewOpacityManager) {
                    // Cancels any fade still running so that two animator sets do not drive the
                    // same alpha values.
                    fadeAnimator?.let { it.cancel() }
                    fadeAnimator = AnimatorSet().apply {
                        playTogether(viewsToAnimate)
                        duration = 250
                    }
                    fadeAnimator!!.start()
                }
                // Stop tracking the target view
                targetViewProvider.adapter?.unregisterAdapterDataObserver(targetViewProvider.refreshTask)
                targetViewProvider.step = null
                targetViewProvider.recyclerView = null
                targetViewProvider.lastDetail = null
                targetViewProvider.adapter = null
                targetViewProvider.listeners.clear()
            }
            // Stops a running dismiss animation before starting the fade-out of the overlay.
            dismissAnimator.cancel()
            (activity.window.decorView as ViewGroup).let { decorParent ->

                decorParent.findViewWithTag<ComposeView>("tutorialStep")?.let { tutorialStepView ->
                    ViewUtils.createFadeOutAnimator(tutorialStepView).apply {
                        duration = 250
                        interpolator = AnimationConstants.DEFAULT_INTERPOLATOR
                        // When the fade ends, RemoveOverlayAction receives the decor view, the
                        // overlay and this controller.
                        addListener(EndActionListener(RemoveOverlayAction(decorParent, tutorialStepView, this@TutorialHomeStepController)))
                    }.start()
                }
            }
            // Cleared at once rather than when the fade ends, so a new step can be displayed while
            // the old overlay is still fading.
            currentStep = null
        } else {
            // A mismatch only logs; nothing is torn down in this branch.
            when (currentStep) {
                null -> Ln.e("TutorialHomeStepController", "trying to dismiss step ".plus(stepId).plus(" while it is not displayed"))
                else -> Ln.e("TutorialHomeStepController", "trying to dismiss step ".plus(stepId).plus(" while current step is ").plus(currentStep!!.id))
            }
        }
    }

    fun updateProgress(step: TutorialStepItem) {
        // The step's progress becomes the target alpha for the background views.
        viewOpacityManager.alpha = step.progress.toFloat()

        // The lock flag ensures the fade observer is registered only once until dismissStep clears
        // it.
        if (!viewOpacityManager.isOpacityLocked) {
            viewOpacityManager.isOpacityLocked = true
            viewOpacityManager.todayFragment.value.getRecyclerView().adapter?.registerAdapterDataObserver(viewOpacityManager.fadeTask)
        }
        val value = viewOpacityManager.alpha
        // Animates only for values strictly between 0 and 1. For example, progress 0.5 fades the
        // views to half alpha after a 300 ms delay, while 0 or 1 starts no animation.
        if (value > 0f && value < 1f) {
            val viewsToFade = viewOpacityManager.collectOpacityTargets().map { view ->
                ObjectAnimator.ofFloat(view, "alpha", view.alpha, viewOpacityManager.alpha)
            }
            viewOpacityManager.fadeAnimator?.cancel()
            viewOpacityManager.fadeAnimator = AnimatorSet().apply {
                playTogether(viewsToFade)
                duration = 250
                startDelay = 300
            }
            viewOpacityManager.fadeAnimator?.start()
        }

        if (step.registersListener) {
            val listener = StepTargetListener(this)
            // The new listener gets the current target detail immediately if one exists, then
            // later changes through the provider's listener list.
            targetViewProvider.lastDetail?.let { listener.onTargetDetailChanged(it) }
            targetViewProvider.listeners.add(listener)
        }
    }

    /**
     * Only records the step; drawing it happens through showStep and renderStep.
     */
    fun displayStep(step: BaseTutorialStep) {
        val stackFragment = currentStep
        if (stackFragment != null) {
            Ln.e("TutorialHomeStepController", "trying to display step ".plus(step.id).plus(" while step ").plus(stackFragment.id).plus(" is displayed"))
            // stackFragment equals currentStep, so dismissStep takes its displayed branch and
            // tears down the previous step first.
            dismissStep(stackFragment)
        }
        currentStep = step
    }

    companion object {
        /**
         * Converts the view's on-screen pixel rectangle to dp using the system display density,
         * then lets the factory build an anchor for the step's target. For example, at density 3.0
         * a view at x 300 px with width 150 px becomes x 100 dp with width 50 dp.
         */
        fun computeTargetBounds(view: View, step: BaseTutorialStep): TutorialTargetBounds.TargetAnchor {
            val x_y = IntArray(2)
            view.getLocationOnScreen(x_y)
            val anchorPointView = step.target
            val anchorViewX = x_y[0]
            val anchorViewY = x_y[1]
            val anchorViewWidth = view.width
            val anchorViewHeight = view.height
            val destinationDensity = Resources.getSystem().displayMetrics.density
            val createAnchorRect = TutorialTargetBounds.TutorialTargetSize(anchorViewX.toFloat() / destinationDensity, anchorViewY.toFloat() / destinationDensity, anchorViewWidth.toFloat() / destinationDensity, anchorViewHeight.toFloat() / destinationDensity)
            return TutorialTargetBounds.TargetBoundsFactory.create(anchorPointView, createAnchorRect)
        }
    }
}

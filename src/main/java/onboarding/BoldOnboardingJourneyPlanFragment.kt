/*
 * Onboarding step that shows a journey plan. It reads an OnboardingStepJourneyPlan from its
 * arguments, passes its texts through the keyword resolver into a JourneyPlanViewState, and lists
 * its weeks in a RecyclerView. Picasso and the resolver are fetched from the activity component in
 * onCreate, so they exist before onCreateView binds the view. Scroll changes and CTA clicks go to
 * SwitchingCallback and ViewClickListener with the integer codes 25 and 21, and onStart posts a
 * DispatchRunnable with code 3 unless the overlay is showing. JourneyPlanEntranceAnimation reads
 * this fragment's binding and shared INTERPOLATOR.
 */
package onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.callbacks3.SwitchingCallback
import app.clicks.ViewClickListener
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.data.OnboardingStepJourneyPlan
import co.sylavik.shared.util.RuntimeAssert
import com.squareup.picasso.Picasso
import app.binding2.FragmentBoldOnboardingJourneyPlanBinding
import app.dispatch4.DispatchRunnable
import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.ui.dispatch.ContinuationAdapter
import state.JourneyPlanViewState
import text.TextFormatter

class BoldOnboardingJourneyPlanFragment : BaseFragment(), OnboardingFragment {
    /**
     * Lazy, so requireArguments() runs only on first access. A missing extra throws
     * NullPointerException through !!, and a value of another type throws ClassCastException.
     */
    private val journeyPlan: OnboardingStepJourneyPlan by lazy {
        requireArguments().getSerializable("extra_step_journey_plan")!! as OnboardingStepJourneyPlan
    }

    lateinit var picasso: Picasso
    lateinit var keywordResolver: TextFormatter
    /**
     * Set in onCreateView. onStart and JourneyPlanEntranceAnimation read it, so both must run
     * after the view is created.
     */
    lateinit var binding: FragmentBoldOnboardingJourneyPlanBinding
    /** The onboarding host (OnBoardingActivity); the CTA (ViewClickListener 21) reports to it. */
    @JvmField
    var listener: OnboardingListener? = null

    override fun getScreenName2(): String {
        return "BoldOnboardingJourneyPlanFragment"
    }

    override fun shouldHideToolbar(): Boolean {
        return false
    }

    /**
     * If the host is not an OnboardingListener, listener stays null and the mismatch is only
     * reported through RuntimeAssert.crashInDebug.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            listener = context
        } else {
            RuntimeAssert.crashInDebug("fragment attached to wrong activity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are resolved here rather than in onCreateView, so picasso and
        // keywordResolver are set before the view state is built.
        val appComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this)).appComponent
        picasso = appComponent.picassoProvider.get() as Picasso
        keywordResolver = appComponent.keywordResolverProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bold_onboarding_journey_plan, container, false)

        // The six resolved texts go in the order of JourneyPlanViewState's constructor: welcome,
        // chip, plan title, plan subtitle, weeks bottom text, button text.
        binding.setViewState(JourneyPlanViewState(
            keywordResolver.resolve(journeyPlan.welcomeText),
            keywordResolver.resolve(journeyPlan.chipText),
            keywordResolver.resolve(journeyPlan.planTitle),
            keywordResolver.resolve(journeyPlan.planSubtitle),
            keywordResolver.resolve(journeyPlan.weeksBottomText),
            keywordResolver.resolve(journeyPlan.buttonText)))

        binding.weeksList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.weeksList.adapter = JourneyPlanAdapter(picasso, journeyPlan.weeks)
        binding.scrollView.setOnScrollChangeListener(SwitchingCallback(this, 25))
        binding.ctaButton.setOnClickListener(ViewClickListener(this, 21))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // While the overlay is visible the DispatchRunnable is not posted, so this onStart leaves
        // it unscheduled.
        if (binding.overlay.isVisible) {
            return
        }

        // Posting to the root view's queue runs the runnable on a later main-thread pass, after
        // the work already queued, instead of inside onStart.
        binding.root.post(DispatchRunnable(this, 3))
    }

    /**
     * Back navigation is always allowed: the dispatcher gets true at once.
     */
    override fun confirmBack(dispatcher: CallbackDispatcher) {
        dispatcher.onResult(true)
    }

    companion object {
        /**
         * DecelerateInterpolator keeps no per-animation state, so one shared instance can drive
         * both repeating animators in JourneyPlanEntranceAnimation.
         */
        @JvmField
        val INTERPOLATOR = DecelerateInterpolator()
    }
}

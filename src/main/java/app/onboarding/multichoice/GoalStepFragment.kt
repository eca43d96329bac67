/*
 * Shows the goal multi-choice onboarding step as a Compose screen driven by a GoalStepViewModel.
 * onCreate builds the view model from the activity's injection component. It must run before
 * onCreateView, which reads the lateinit host. onCreateView renders the screen with a
 * MultiChoiceListener and a SideEffectHandler that both hold this fragment. It then clears the
 * model's requestId and dispatches a DispatchingCallback carrying the goal step read from the
 * fragment arguments. Back confirmation is a no-op.
 */
package app.onboarding.multichoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal
import app.ui.dispatch.ContinuationAdapter
import app.dispatch6.DispatchingCallback
import app.goal.GoalStepViewModel
import app.bravofen.BravoFenMultiChoiceScreenSubscribed
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.AppComponentImpl
import app.injection.ContinuationSubcomponentImpl
import onboarding.OnboardingFragment.BackConfirmation as MenuDispatcher
import onboarding.OnboardingFragment
import app.storage.UserStorage

class GoalStepFragment : BaseFragment(), OnboardingFragment {
    companion object {
        const val STATE_ID = 0
    }

    /**
     * Assigned in onCreate. Reading it earlier throws, and MultiChoiceListener reads it at every
     * event.
     */
    lateinit var host: GoalStepViewModel
    /**
     * Read once, on first access, from the "onboarding_step_param" argument. The cast is to a
     * non-null type, so a missing argument throws at that point.
     */
    private val goal: OnboardingStepMultiChoiceGoal by lazy {
        arguments?.getSerializable("onboarding_step_param") as OnboardingStepMultiChoiceGoal
    }

    override fun getScreenName2(): String {
        return "OnboardingStepGoalStepMultiChoiceFragment"
    }

    override fun keepsToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new subcomponent, wrapping this fragment in a ContinuationAdapter, is built on every
        // onCreate. The cast throws if the factory returns something other than an
        // ActivityComponent.
        val subcomp: ContinuationSubcomponentImpl = (ActivityComponentFactory.from(activity) as ActivityComponent)
                .plus(ContinuationAdapter(this))
        val component: AppComponentImpl = subcomp.appComponent
        // A fresh view model each time onCreate runs, so nothing in it survives fragment
        // recreation.
        host = GoalStepViewModel(component.userStorageProvider.get() as UserStorage, subcomp.viewModelDependencyProvider.get())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(g3_2.a_2.a)
        view.setContent {
            // The listener and handler hold the fragment itself, so they use whatever host is
            // current when an event arrives.
            BravoFenMultiChoiceScreenSubscribed(host, MultiChoiceListener(this), SideEffectHandler(this))
        }
        val host = this.host
        val value = goal
        // Cleared before the dispatch so each newly created view starts without a previous request
        // id.
        host.requestId = null
        host.dispatchAction(DispatchingCallback(4, host, value))
        return view
    }

    /**
     * Empty: the callback is never invoked from here.
     */
    override fun confirmBack(callback: MenuDispatcher) {
    }
}

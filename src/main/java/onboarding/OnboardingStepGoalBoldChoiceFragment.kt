/*
 * Shows an onboarding goal step as a data-bound list of choices. onAttach takes the activity as an
 * OnboardingListener, and onCreate reads the step model from the arguments. onCreateView then
 * binds the model, the row item binding and the indexed choices to the layout. Each row's continue
 * action reports this fragment as dismissed to the listener, which is held only between onAttach
 * and onDetach. onViewCreated fades in the list, the title and the subtitle.
 */
package onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.databinding.ViewDataBinding
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.data.OnboardingStepBravoFen
import databinding.OnboardingGoalChoiceBoldBinding
import app.ui.dispatch.ContinuationAdapter
import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory

class OnboardingStepGoalBoldChoiceFragment : BaseFragment(), OnboardingFragment {

    /**
     * This is set in onAttach and cleared in onDetach. ContinueAction reaches it with a safe call,
     * so a click after detach does nothing.
     */
    var host: OnboardingListener? = null
    override fun getScreenName2() = "OnboardingStepGoalBoldChoiceFragment"

    lateinit var binding: OnboardingGoalChoiceBoldBinding
    lateinit var onboardingStepBravoFen: OnboardingStepBravoFen
    val disposables = ArrayList<vd0.b_2>()

    // Each choice row binds the item to variable 35 and the continue action to extra variable 46
    val itemBinding = ei0.e_2<ChoiceBoldItem>(null).apply {
        b = 35
        c = R.layout.fragment_onboarding_goal_choice_bold_item
        a(46, ContinueAction(this@OnboardingStepGoalBoldChoiceFragment))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws ClassCastException if the hosting activity does not implement
        // OnboardingListener.
        host = context as OnboardingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (ActivityComponentFactory.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        val presenter = component.activityComponent.onboardingPresenterProvider.get()
        // Arguments must exist and hold an OnboardingStepBravoFen under this key. Missing
        // arguments make requireNotNull throw IllegalArgumentException.
        onboardingStepBravoFen = requireNotNull(arguments)
                .getSerializable("onboardingStepGoalBoldChoiceArgumentKey") as OnboardingStepBravoFen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewDataBinding.p(inflater, R.layout.fragment_onboarding_goal_choice_bold, null,
                null) as OnboardingGoalChoiceBoldBinding
        binding.bravoFen = onboardingStepBravoFen

        binding.adapter = itemBinding
        // Positions are zero-based indexes into choices, so choices [A, B, C] give positions 0, 1
        // and 2.
        binding.choices = onboardingStepBravoFen.choices.mapIndexed { index, c -> ChoiceBoldItem(c, index) }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.forEach { it.a() }
    }

    override fun onDetach() {
        super.onDetach()

        host = null
    }

    override fun confirmBack(callbackDispatcher: CallbackDispatcher) {
    }

    override fun hasToolbar() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view runs its own ViewPropertyAnimator toward full opacity, and all three start
        // together.
        binding.itemsRecyclerView.animate().alpha(1f)
        binding.titleTextView.animate().alpha(1f)
        binding.subtitleTextView.animate().alpha(1f)
    }

    class ContinueAction(private val host: OnboardingStepGoalBoldChoiceFragment) : () -> Unit {
        override fun invoke() {
            host.host?.onFragmentDismissed(host)
        }
    }

    companion object {
        private const val INITIAL_STATE = 0

        @JvmStatic
        fun fadeOutDelayed(view: View): ViewPropertyAnimator {
            return view.animate()
                    .setStartDelay(200)
                    .alpha(INITIAL_STATE.toFloat())
        }
    }
}

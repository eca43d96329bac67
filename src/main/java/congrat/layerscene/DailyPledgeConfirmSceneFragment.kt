/*
 * A SceneFragment for a DailyPledgeConfirmScene. onCreateView inflates the layout and fills three
 * texts from the scene, and onViewCreated sets the start position of the middle container. The
 * enter and exit transitions then animate from that state. Each later step reads binding, so it
 * relies on onCreateView having run first.
 */
package congrat.layerscene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.AvatarConfirmationBinding
import app.callbacks3.ActionDispatcher
import app.ui.shared.HtmlFormatter
import co.sylavik.app.R
import co.sylavik.shared.ruleengine.data.congrat.DailyPledgeConfirmScene

/**
 * The daily pledge confirmation scene: the confirmation message, then the lines about who pledged,
 * whose container EnterSceneAnimation slides and fades in; on exit the scene fades out.
 */
class DailyPledgeConfirmSceneFragment : SceneFragment<DailyPledgeConfirmScene>() {

    /**
     * lateinit: set in onCreateView; reading it earlier, through getSceneRoot or a transition,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AvatarConfirmationBinding

    override fun getScreenName2(): String {
        return "DailyPledgeConfirmSceneFragment"
    }

    override fun getSceneRoot(): ViewGroup {
        return binding.root as ViewGroup
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment adds the returned root to container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scene_daily_pledge_confirm, container, false)
        binding.confirmationText.text = HtmlFormatter.format(scene.confirmationMessage)
        binding.topText.text = HtmlFormatter.format(scene.topUsersWhoPledged)
        binding.bottomText.text = HtmlFormatter.format(scene.bottomUsersWhoPledged)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container starts TRANSLATION_OFFSET below its laid-out place, the position the enter
        // animation moves it from.
        binding.middleContainer.translationY = TRANSLATION_OFFSET
    }

    override fun runEnterTransition(laidOutSceneRoot: ViewGroup, listener: SceneTransitionListener) {
        // laidOutSceneRoot is unused; EnterSceneAnimation gets the fragment and the listener.
        EnterSceneAnimation(this, listener).animateIn()
    }

    override fun runExitTransition(resumer: CoroutineResumer) {
        // Only the root's alpha is animated, to 0 over 200 ms; ActionDispatcher(resumer, 22) runs
        // as the end action, which a ViewPropertyAnimator runs only when the animation ends
        // without being cancelled.
        binding.root.animate()
            .alpha(0f)
            .setDuration(200)
            .setInterpolator(EXIT_INTERPOLATOR)
            .withEndAction(ActionDispatcher(resumer, 22))
    }
}

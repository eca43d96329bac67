/*
 * On a successful image load, shows the question's bottom-bar blurView when the OnboardingQuestion
 * asks for blur and sets it to GONE otherwise. Load errors are ignored, so the blur keeps its
 * earlier visibility.
 */
package onboarding

import android.view.View
import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion
import co.sylavik.shared.data.OnboardingQuestion
import com.squareup.picasso.Callback as ImageCallback

class BlurVisibilityCallback(private val question: BoldOnboardingFragmentQuestion,
                             private val onboardingQuestion: OnboardingQuestion) : ImageCallback.EmptyCallback() {
    override fun onError(e: Exception) {}

    override fun onSuccess() {
        question.binding.blurView.visibility = if (onboardingQuestion.shouldApplyBottomBarBlur()) View.VISIBLE else View.GONE
    }

}

package onboarding

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.binding2.FragmentOnboardingStepWritingBinding

/**
 * Keeps the writing step clear of the system bars: the status bar guide takes the top inset's
 * height and the content is padded by the bottom inset (the navigation bar or the keyboard).
 */
class InsetsListener(private val binding: FragmentOnboardingStepWritingBinding) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val guide = binding.statusBarGuide
        guide.layoutParams = guide.layoutParams.apply { height = insets.systemWindowInsetTop }
        binding.rootLayout.setPadding(binding.rootLayout.paddingLeft, binding.rootLayout.paddingTop,
                binding.rootLayout.paddingRight, insets.systemWindowInsetBottom)
        return insets
    }
}

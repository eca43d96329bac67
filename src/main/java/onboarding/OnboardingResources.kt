/*
 * Holds fixed onboarding palettes: six hex background colors and four answer pattern drawables.
 * Any index used must stay below each array's size.
 */
package onboarding

import co.sylavik.app.R

object OnboardingResources {
    @JvmField
    val backgroundColors = arrayOf(
        "#0F2326",
        "#260F0F",
        "#12260F",
        "#0F2126",
        "#1A0F26",
        "#260F1B"
    )

    @JvmField
    val answerPatterns = arrayOf(
        R.drawable.img_answer_pattern_1,
        R.drawable.img_answer_pattern_2,
        R.drawable.img_answer_pattern_3,
        R.drawable.img_answer_pattern_4
    )
}

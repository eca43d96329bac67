package app.circles

import app.circle2.CircleConfig
import app.circles.items.CircleItemCallback
import onboarding2.OnboardingStep

/**
 * The "my circles" section at the top of the aggregated circles feed
 * (layout_circles_my_circles_top_bar): the user's circles as tiles with their tap listener, the
 * message it shows as a toast, and the subscription step it offers.
 */
data class CirclesSection(
    val circles: List<CircleConfig> = emptyList(),
    val toastMessage: String? = null,
    val showToast: Boolean = false,
    val subscriptionStep: OnboardingStep? = null,
    @JvmField val itemListener: CircleItemCallback? = null,
    /** Runs when the user taps the tip shown over a circle tile. */
    @JvmField val tipListener: Runnable? = null
)

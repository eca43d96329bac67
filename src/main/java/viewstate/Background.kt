package viewstate

/**
 * What an onboarding step shows behind its content: a picture (with or without a dark scrim over
 * it) or none.
 */
sealed class Background {
    abstract fun hasBackgroundImage(): Boolean

    abstract fun hasDarkScrim(): Boolean

    class BackgroundImage(private val darkScrim: Boolean, val imageUrl: String) : Background() {
        override fun hasBackgroundImage(): Boolean = true

        override fun hasDarkScrim(): Boolean = darkScrim
    }

    /** No picture; placeholderRes is the drawable shown instead, 0 for none. */
    class NoBackgroundImage(val placeholderRes: Int) : Background() {
        override fun hasBackgroundImage(): Boolean = false

        override fun hasDarkScrim(): Boolean = false
    }
}

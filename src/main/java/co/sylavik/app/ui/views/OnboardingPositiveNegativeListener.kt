package co.sylavik.app.ui.views

/** Told which of an icon question's two answers was tapped. */
interface OnboardingPositiveNegativeListener {
    fun onPositiveButtonClick()

    fun onNegativeButtonClick()
}

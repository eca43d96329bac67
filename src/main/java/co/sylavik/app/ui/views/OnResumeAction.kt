package co.sylavik.app.ui.views

/**
 * Work a screen runs when it resumes (the onboarding download step's ResumedFragmentCallback).
 */
interface OnResumeAction {
    fun execute()
}

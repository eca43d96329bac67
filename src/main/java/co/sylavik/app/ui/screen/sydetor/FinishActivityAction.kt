package co.sylavik.app.ui.screen.sydetor

/**
 * Finishes the given activity when invoked.
 */
class FinishActivityAction(val activity: SydeTorActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

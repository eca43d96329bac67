package app.talreza

import co.sylavik.shared.util.Action

/**
 * Turns an Action into a plain () -> Unit, calling it on each invoke. DoneSheetBody uses it for
 * the done button.
 */
class ForwardClickAction(
   private val action: Action,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}

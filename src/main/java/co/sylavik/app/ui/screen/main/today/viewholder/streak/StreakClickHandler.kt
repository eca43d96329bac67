/*
 * Invokes the view's current click listener at call time, if set.
 */
package co.sylavik.app.ui.screen.main.today.viewholder.streak

class StreakClickHandler(val view: StreakView) : Function0<Unit> {
    override fun invoke() {
        view.listener?.invoke()
    }
}

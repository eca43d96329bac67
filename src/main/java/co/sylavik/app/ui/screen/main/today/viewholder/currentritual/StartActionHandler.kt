/*
 * Forwards a start action to the view's listener, if one is set.
 */
package co.sylavik.app.ui.screen.main.today.viewholder.currentritual

class StartActionHandler(val view: CurrentRitualView) : Function0<Unit> {
    override fun invoke() {
        view.listener?.onStart()
    }
}

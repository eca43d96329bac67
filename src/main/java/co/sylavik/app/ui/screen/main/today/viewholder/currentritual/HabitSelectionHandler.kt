/*
 * Forwards the selected habit id to the view's listener, if one is set.
 */
package co.sylavik.app.ui.screen.main.today.viewholder.currentritual

class HabitSelectionHandler(val view: CurrentRitualView) : Function1<String, Unit> {
    override fun invoke(habitId: String) {
        view.listener?.onHabitSelected(habitId)
    }
}

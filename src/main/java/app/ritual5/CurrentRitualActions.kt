/*
 * Forwards each ritual view callback to the holder's presenter, passing the bound feed item with
 * it.
 */
package app.ritual5

import callback.RitualListener
import feed2.CurrentRitualItem

/**
 * Implementation of [RitualListener] for [CurrentRitualView].
 */
class CurrentRitualActions(private val presenter: CurrentRitualViewHolder, private val feedItem: CurrentRitualItem) : RitualListener {
    override fun onStart() {
        presenter.ritualPresenter.onCurrentRitualStartClicked(feedItem)
    }

    override fun onComplete() {
        presenter.ritualPresenter.onCurrentRitualDoneClicked(feedItem)
    }

    /**
     * Back is routed to the general ritual-clicked handler.
     */
    override fun onBack() {
        presenter.ritualPresenter.onCurrentRitualClicked(feedItem)
    }

    /**
     * The habit id is passed on unchanged along with the item.
     */
    override fun onHabitSelected(habitId: String) {
        presenter.ritualPresenter.onCurrentRitualHabitClicked(feedItem, habitId)
    }
}

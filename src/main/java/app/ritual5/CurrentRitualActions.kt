package app.ritual5

import feed2.CurrentRitualItem

/**
 * Implementation of [CurrentRitualListener] for [CurrentRitualView].
 */
class CurrentRitualActions(private val presenter: CurrentRitualViewHolder, private val feedItem: CurrentRitualItem) : CurrentRitualListener {
    /**
     * Each action forwards to the holder's presenter with the item captured at creation.
     */
    override fun onFirstAction() {
        presenter.ritualPresenter.onCurrentRitualFirstAction(feedItem)
    }

    override fun onSecondAction() {
        presenter.ritualPresenter.onCurrentRitualSecondAction(feedItem)
    }

    override fun onThirdAction() {
        presenter.ritualPresenter.onCurrentRitualThirdAction(feedItem)
    }

    /**
     * habitId is passed through unchanged with that same item.
     */
    override fun onHabitAction(habitId: String) {
        presenter.ritualPresenter.onCurrentRitualHabitAction(feedItem, habitId)
    }
}

package app.sydetor

import solderex.SoldeRexEntryModel

/**
 * The challenge picker screen's user actions, as SydeTorSubscribed wires them to the presenter:
 * the close badge, a challenge card, the roll-the-dice button and the dice dialog's confirm and
 * dismiss.
 */
class SydeTorHandlers(
    val challengeCountBadgeCallback: () -> Unit,
    val challengeItemClickCallback: (SoldeRexEntryModel) -> Unit,
    val rollDiceButtonCallback: () -> Unit,
    val diceConfirmedHandler: () -> Unit,
    val diceDismissedHandler: () -> Unit
)

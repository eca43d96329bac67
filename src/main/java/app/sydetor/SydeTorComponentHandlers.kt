package app.sydetor

import solderex.SoldeRexEntry
import solderex.SoldeRexEntryModel

/**
 * What the challenge picker screen asks of its host: close it, or open the intro of the chosen
 * challenge.
 */
class SydeTorComponentHandlers(
    val closeActivityHandler: () -> Unit,
    val openChallengeInfoHandler: (SoldeRexEntryModel) -> Unit
) {
    fun closeScreen() {
        closeActivityHandler()
    }

    /** Every challenge the picker lists is a SoldeRexEntryModel, the one kind of entry. */
    fun openChallenge(challenge: SoldeRexEntry) {
        openChallengeInfoHandler(challenge as SoldeRexEntryModel)
    }
}

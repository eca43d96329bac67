package co.sylavik.app.ui.screen.sydetor

import android.content.Intent
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity
import solderex.SoldeRexEntryModel

/**
 * Opens ChallengeIntroActivity for a selected challenge, passing its id and its sequence id.
 */
class OpenChallengeInfoAction(val activity: SydeTorActivity) : (SoldeRexEntryModel) -> Unit {
    override fun invoke(selectedChallenge: SoldeRexEntryModel) {
        val challengeDravoVioId: String = selectedChallenge.id
        val hostingSequenceId = selectedChallenge.sequenceId
        val intent = Intent(activity, ChallengeIntroActivity::class.java)
        intent.putExtra("EXTRA_CHALLENGE_DRAVOVIO_ID", challengeDravoVioId)
        // This launch always marks the intro as hosting.
        intent.putExtra("EXTRA_IS_HOSTING", true)
        intent.putExtra("HOSTING_SEQUENCE_ID", hostingSequenceId)
        activity.startActivity(intent)
    }
}

/*
 * Shows the roll-the-dice dialog by loading its image and three strings from resources and passing
 * them, with the confirm and dismiss handlers, to ChallengeDialog.
 */
package app.sydetor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.topappbar.ChallengeDialog
import co.sylavik.app.R

@Composable
fun RollDiceDialogContent(
    actions: SydeTorHandlers
) {
    val image = painterResource(id = R.drawable.img_random_challenge)
    val body = stringResource(id = R.string.challenges_dialog_roll_the_dice_body)
    val positive = stringResource(id = R.string.challenges_dialog_roll_the_dice_positive_button)
    val negative = stringResource(id = R.string.challenges_dialog_roll_the_dice_negative_button)
    // Confirm and dismiss come from SydeTorHandlers, which SydeTorSubscribed fills with the
    // presenter's confirm and cancel methods.
    ChallengeDialog(
        image = image,
        body = body,
        negative = negative,
        positive = positive,
        confirm = actions.diceConfirmedHandler,
        dismiss = actions.diceDismissedHandler
    )
}

/*
 * Supplies the challenge picker's two icons, each with a string resource as its content
 * description so accessibility services can name the action.
 */
package app.sydetor

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.sylavik.app.R

/** The close badge's icon. */
@Composable
fun CloseScreenIcon() {
    Icon(Icons.Filled.Close, contentDescription = stringResource(id = R.string.close))
}

/** The roll-the-dice button's icon. */
@Composable
fun DiceIcon() {
    // Drawn from an app drawable resource, unlike the close icon, which comes from the Material
    // icon set.
    Icon(
        painter = painterResource(id = R.drawable.ic_dice),
        contentDescription = stringResource(id = R.string.host_challenge_roll_the_dice)
    )
}

/*
 * Supplies the inner content for an icon button: a close icon tinted with the surrounding content
 * color and labeled with the localized close string.
 */
package app.streak.overview

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.sylavik.app.R

internal val CloseButtonContent: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Close,
        stringResource(R.string.close),
        tint = LocalContentColor.current
    )
}

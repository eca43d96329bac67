/*
 * Supplies the inner content for an onboarding button as a RowScope lambda: the uppercased
 * continue label followed by a next-arrow icon.
 */
package app.bravofen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme
import co.sylavik.app.R

/**
 * Being a RowScope extension, it can only be invoked inside a row-like slot. Because padding comes
 * after size in the modifier chain, the start spacing is taken from inside the 22dp box rather
 * than added to it.
 */
private val OnboardingButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.onboarding_button_continue).uppercase(),
        style = DlsTheme.typography.button,
    )
    Icon(
        painter = painterResource(id = R.drawable.arrow_next),
        contentDescription = "",
        modifier = Modifier
            .size(22.dp)
            .padding(start = dimensionResource(id = R.dimen.spacing_xxs)),
    )
}

/*
 * Supplies the content of a save text button: a 10f spacer, a checkmark icon, a 4f spacer, the
 * save label and a closing 10f spacer. The icon and label both use DlsTheme.colors.dimmedAlpha,
 * and the icon also receives the action_save string as its second argument. The textButtonScope
 * argument is never read.
 */
package app.ui.journal

import app.device.ComposeHelpers
import app.theme.DlsTheme
import app.topappbar.TextStyles
import co.sylavik.app.R
import i1.j7_2
import i1.r2_2
import kotlin.jvm.internal.Lambda
import n1.h_2
import resources.stringResource
import x0.u1_2

object SaveButtonLambda : Lambda<Unit>(3), (u1_2, h_2, Int) -> Unit {
    override fun invoke(textButtonScope: u1_2, composer: h_2, changed: Int) {
        // Uses the same skip test as the cancel button: mask 81 must leave exactly 16, so any
        // changed with the lowest bit set always draws.
        if ((changed and 0b0101_0001) == 0b0001_0000 && composer.i()) {
            composer.F()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.c
            val spacing = 10f
            ComposeHelpers.spacer(
                androidx.compose.foundation.layout.f_2.r(modifier, spacing),
                composer,
                6
            )
            r2_2.a(
                w2.d_2.a(R.drawable.checkmark, composer),
                stringResource(R.string.action_save, composer),
                androidx.compose.foundation.layout.f_2.n(modifier, 24f),
                DlsTheme.colors.dimmedAlpha,
                composer,
                392,
                0
            )
            // The 4f gap between icon and label is narrower than the 10f outer spacers.
            ComposeHelpers.spacer(
                androidx.compose.foundation.layout.f_2.r(modifier, 4f),
                composer,
                6
            )
            j7_2.b(
                stringResource(R.string.action_save, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                k3.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyles.withColor(
                    DlsTheme.typography.footnote,
                    DlsTheme.colors.dimmedAlpha
                ),
                composer,
                0,
                0,
                65022
            )
            ComposeHelpers.spacer(
                androidx.compose.foundation.layout.f_2.r(modifier, spacing),
                composer,
                6
            )
        }
    }
}

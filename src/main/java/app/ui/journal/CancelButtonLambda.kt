/*
 * Supplies the three-argument content of a cancel text button: an 8f spacer, then the cancel
 * string in footnote style tinted grey.medium, then another 8f spacer. The textButtonScope
 * argument is never read; only changed and composer decide what runs.
 */
package app.ui.journal

import app.device.ComposeHelpers
import app.theme.DlsTheme
import app.topappbar.TextStyles
import co.sylavik.app.R
import i1.j7_2
import kotlin.jvm.internal.Lambda
import n1.h_2
import resources.stringResource
import x0.u1_2

object CancelButtonLambda : Lambda<Unit>(3), (u1_2, h_2, Int) -> Unit {
    override fun invoke(textButtonScope: u1_2, composer: h_2, changed: Int) {
        // The mask 0b0101_0001 keeps bits 64, 16 and 1, and only a result of exactly 16 can skip.
        // For example, changed = 18 gives 16 and goes to composer.F() when composer.i() holds,
        // while changed = 17 gives 17 and always draws.
        if ((changed and 0b0101_0001) == 0b0001_0000 && composer.i()) {
            composer.F()
        } else {
            // Both spacers share this modifier and the 8f spacing, so the text has equal gaps on
            // each side.
            val modifier = androidx.compose.ui.e_2.a_2.c
            val spacing = 8f
            ComposeHelpers.spacer(
                androidx.compose.foundation.layout.f_2.r(modifier, spacing),
                composer,
                6
            )
            j7_2.b(
                stringResource(R.string.cancel, composer),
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
                    DlsTheme.colors.grey.medium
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

package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.banner.BannerCard as SignContractScreen
import app.ui.banner.BannerUiModel as SignContractUiState

/**
 * Renders SignContractScreen with a fixed state and action. Compose invokes it with the composer
 * and change flags.
 */
class SignContractContent(private val view: SignContractUiState, private val viewActions: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The screen is a source composable: composed here through its compiled form, a
            // function of the composer and the change flags.
            val screen: @Composable () -> Unit = { SignContractScreen(view, viewActions) }
            @Suppress("UNCHECKED_CAST")
            (screen as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}

package onboarding

import androidx.compose.runtime.Composer
import signcontract.SignContractScreen
import signcontract.SignContractUiState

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
            SignContractScreen(view, viewActions, composer, 0)
        }
    }
}

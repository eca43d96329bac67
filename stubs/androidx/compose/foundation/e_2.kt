// Stand-in for a shipped-build (obfuscated) class of Compose foundation's clickable modifier as the
// app's compiled composables call it: b is clickable with an interaction source and an indication
// (then enabled, click label, the click action and the defaults mask: bit 2 leaves enabled at its
// default true, bit 3 the label at null). It hands on to the clickable stand-in.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object e_2 {
    @JvmStatic
    fun b(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
        defaults: Int
    ): androidx.compose.ui.e_2 = androidx.compose.ui.e_2.of(
        modifier.clickable(
            interactionSource,
            indication,
            enabled = if (defaults and 4 != 0) true else enabled,
            onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
            onClick = onClick
        )
    )
}

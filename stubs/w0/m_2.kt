// Stand-in for a shipped-build (obfuscated) name of Compose foundation's MutableInteractionSource
// implementation, as the app's compiled composables create one (w0.m_2()): it hands on to the
// MutableInteractionSource stand-in.
package w0

import androidx.compose.foundation.interaction.MutableInteractionSource

class m_2 : MutableInteractionSource by MutableInteractionSource()

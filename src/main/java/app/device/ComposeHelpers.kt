package app.device

import androidx.compose.ui.Modifier
import n1.h_2

/**
 * The Compose runtime helpers the app's hand-written layout emission calls: the composite key hash
 * of the group being composed, the failure for a composer whose applier cannot take layout nodes,
 * and an empty spacer of the modifier's size.
 */
object ComposeHelpers {
    @JvmStatic
    fun currentCompositeKeyHash(composer: h_2): Int = u60.a_2.C(composer)

    @JvmStatic
    fun invalidApplier() {
        u60.a_2.M()
    }

    @JvmStatic
    fun spacer(modifier: Modifier, composer: h_2, changed: Int) {
        u60.a_2.g(modifier, composer, changed)
    }
}

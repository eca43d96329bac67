// Stand-in for androidx.compose.ui.platform.g3_2, the shrunk name of ViewCompositionStrategy: a_2
// (also reached as a_2.a) disposes the composition when the view leaves its window.
package androidx.compose.ui.platform

interface g3_2 : ViewCompositionStrategy {
    object a_2 : g3_2 {
        @JvmField
        val a: a_2 = this

        override fun installFor(view: AbstractComposeView): () -> Unit =
            ViewCompositionStrategy.DisposeOnDetachedFromWindow.installFor(view)
    }
}

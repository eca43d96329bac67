// Stand-in for a shipped-build (obfuscated) name of a Compose Foundation container composable, as
// the quote page (WalkingPage) wraps its text in it: b lays its content out as it is.
package h1

import androidx.compose.runtime.Composable

object n_2 {
    @Composable
    fun b(content: @Composable () -> Unit) {
        content()
    }
}

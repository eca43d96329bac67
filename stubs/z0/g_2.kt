// Stand-in for a shipped-build (obfuscated) class of Compose foundation: a is LazyVerticalGrid
// (cells, modifier, state, content padding, reverse layout, arrangements, fling behaviour, user
// scroll, the grid's content, then the composer, its change flags and the defaults mask). The
// Compose stand-in lays nothing out, so the content is not run.
package z0

object g_2 {
    @JvmStatic
    fun a(cells: b_2.a_2, modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean,
          verticalArrangement: Any?, horizontalArrangement: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
          content: (m0_2) -> Unit, composer: n1.h_2, changed: Int, defaults: Int) {
    }
}

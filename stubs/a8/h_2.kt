// Stand-in for a shipped-build (obfuscated) helper as the app's compiled composables call it:
// f(builder, drawableResId, composer) sets the drawable an image request shows while it loads.
package a8

import n1.h_2 as Composer

object h_2 {
    @JvmStatic
    fun f(builder: x00.f_2.a_2, drawableResId: Int, composer: Composer) {
        builder.p = drawableResId
    }
}

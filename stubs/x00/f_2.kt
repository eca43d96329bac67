// Stand-in for a shipped-build (obfuscated) name of Coil's ImageRequest as the app's compiled
// composables call it: a_2 is its Builder, with the fields they set (c the data to load, N the
// scale as a number, m the transition factory, p the placeholder drawable) and a() build, which
// gives the request (coil.request.ImageRequest, the Coil stand-in).
package x00

import android.content.Context
import coil.request.ImageRequest
import coil.size.Scale

class f_2 {
    class a_2(@JvmField val context: Context) {
        @JvmField var c: Any? = null
        @JvmField var N: Int = 0
        @JvmField var m: Any? = null
        @JvmField var p: Int = 0

        /** Scale number 1 is FILL, any other FIT. */
        fun a(): ImageRequest = ImageRequest(context, c, p, if (N == 1) Scale.FILL else Scale.FIT)
    }
}

// Stand-in for a shipped-build (obfuscated) name of Coil's rememberAsyncImagePainter as the app's
// compiled composables call it: a(request, composer, changed) gives the painter of the request
// (coil.compose.AsyncImagePainter, the Coil stand-in).
package n00

import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import n1.h_2 as Composer

object o_2 {
    @JvmStatic
    fun a(request: ImageRequest, composer: Composer, changed: Int): AsyncImagePainter = AsyncImagePainter(request)
}

/*
 * Forwards a Uri to onUriSelected only when it is non-null. A null result is ignored.
 */
package journal.camera

import android.net.Uri

class NullableUriForwarder(
    private val onUriSelected: (Uri) -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            onUriSelected(uri)
        }
    }
}

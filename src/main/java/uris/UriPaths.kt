package uris

import android.net.Uri

/**
 * The path a picked circle cover is sent under: a local file's path (CircleRepository uploads it
 * before the circle is saved), any other address (a web cover) as it is written.
 */
fun Uri.toPath(): String? = if (scheme == "file") path else toString()

/*
 * Reads a video's duration from its metadata and formats it as whole minutes through a string
 * resource.
 */
package app.coaching4

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import co.sylavik.app.R
import java.util.concurrent.TimeUnit

class VideoDurationFormatter {
  private val context: Context

  constructor(context: Application) {
    this.context = context
  }

  @Throws(IllegalArgumentException::class)
  fun formatDuration(videoLink: String): String {
    val retriever = MediaMetadataRetriever()
    try {
      retriever.setDataSource(context, Uri.parse(videoLink))

      // A missing duration becomes 1000 ms, which truncates to 0 minutes; 150000 ms gives 2.
      val timeInMillis =
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "1000"
      return String.format(
        context.getString(R.string.min),
        TimeUnit.MILLISECONDS.toMinutes(timeInMillis.toLong())
      )
    } finally {
      // Runs even when setDataSource throws, so the retriever is released on every path.
      retriever.release()
    }
  }
}

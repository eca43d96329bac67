package photos

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Joins the journal camera's two pictures into the one photo an entry keeps: the main picture in
 * full with the second one inset in its top-left corner, at a third of its width. The photo is
 * written as a new JPEG in the journal's photo folder, as the camera's own pictures are.
 */
class JournalPhotosMerger {

    /**
     * Gives the merged photo's path; with only one picture (or one that cannot be read) that
     * picture's path, and null with none.
     */
    suspend fun merge(mainPicturePath: String?, secondaryPicturePath: String?, context: Context): String? =
        withContext(Dispatchers.IO) {
            val main = mainPicturePath?.let { BitmapFactory.decodeFile(it) }
            val secondary = secondaryPicturePath?.let { BitmapFactory.decodeFile(it) }
            when {
                main == null -> secondaryPicturePath
                secondary == null -> mainPicturePath
                else -> {
                    val merged = main.copy(Bitmap.Config.ARGB_8888, true)
                    val insetWidth = merged.width / 3
                    val insetHeight = secondary.height * insetWidth / secondary.width
                    val margin = merged.width / 30
                    Canvas(merged).drawBitmap(
                        secondary,
                        null,
                        Rect(margin, margin, margin + insetWidth, margin + insetHeight),
                        null
                    )
                    val directory = File(context.dataDir, "journal_photos/").also { it.mkdirs() }
                    val file = File.createTempFile("journal", ".jpg", directory)
                    FileOutputStream(file).use { merged.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    file.absolutePath
                }
            }
        }
}

/*
 * A non-cancelable spinner dialog that shows the download message and tints its spinner when it
 * appears.
 */
package app.clicks

import android.app.ProgressDialog
import android.content.Context
import co.sylavik.app.R
import android.view.ContextThemeWrapper as ThemedContextWrapper

/**
 * Wraps the context in a ContextThemeWrapper that uses the context's own theme.
 */
class DownloadProgressDialog(context: Context) : ProgressDialog(ThemedContextWrapper(context, context.theme)) {

    init {
        setMessage(context.getString(R.string.download_progress))
        setCancelable(false)
        setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // The spinner is tinted from the show listener, OnShowHandler kind 1, which looks up the
        // progress bar on the shown dialog.
        setOnShowListener(OnShowHandler(context, 1))
    }
}

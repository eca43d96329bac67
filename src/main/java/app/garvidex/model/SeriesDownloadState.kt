package app.garvidex.model

/** Where a series entry's download stands: not asked for, offered, under way (in percent) or done. */
sealed class SeriesDownloadState {
    object Idle : SeriesDownloadState()

    data class Available(val favorite: Boolean) : SeriesDownloadState()

    data class Downloading(val percent: Int) : SeriesDownloadState()

    object Completed : SeriesDownloadState()
}

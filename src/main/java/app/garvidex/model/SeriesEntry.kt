package app.garvidex.model

import coaching.Series

/** One entry of a coaching series as its row shows it: the series item and its download state. */
data class SeriesEntry(
    val model: Series,
    val downloadState: SeriesDownloadState,
)

package coaching

import co.sylavik.shared.data.enums.MediaType

/**
 * An item of a coaching series: its id and title, its place in the coach's list of totalCount
 * items, how far it has been played (in percent), its media type and its image, if any.
 */
data class Series(
    val seriesId: String,
    val title: String,
    val positionInCoach: Int,
    val totalCount: Int,
    val progress: Int,
    val mediaType: MediaType,
    val image: String?,
)

fun createSeries(
    seriesId: String,
    title: String,
    positionInCoach: Int,
    totalCount: Int,
    progress: Int,
    mediaType: MediaType,
    image: String?,
): Series = Series(seriesId, title, positionInCoach, totalCount, progress, mediaType, image)

package app.topappbar

/**
 * Turns an item's measured pixel size into the density-independent value the grid keeps in its
 * size state (GridItemsContent, SizeReporter); a size not measured yet counts as 0.
 */
class ChallengeDialog(private val density: Float) {
    fun valueFor(size: Int?): Float = (size ?: 0) / density
}

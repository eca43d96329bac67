package flatcard

/**
 * What a Today flat card shows: Initial until its holder is told otherwise, then Changed with the
 * value the holder received.
 */
sealed class FlatCardState {
    object Initial : FlatCardState()

    data class Changed(val value: Int) : FlatCardState()
}

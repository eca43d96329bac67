package app.ui.journal

/**
 * How an image note lays out its picture and its note: each layer's scale and offset, and the
 * switch that brings the other layer to the front.
 */
interface ImageNoteStateSpec {
    fun toggleState()

    val imageScale: Float

    val noteScale: Float

    val noteOffsetX: Float

    val noteOffsetY: Float

    val imageOffsetX: Float

    val imageOffsetY: Float
}

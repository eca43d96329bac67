/*
 * Holds an image/note mode in state, starting as Image, and derives mirrored layout values from
 * it. The item named by the current mode gets scale 1 and the other gets 2, and every offset flips
 * sign between modes. For example, in Note mode noteOffsetX is -20f and imageOffsetX is 20f.
 */
package app.ui.journal

class ImageNoteState : ImageNoteStateSpec {

    val state = l2.c_2.J(ImageNoteMode.Image)

    override fun toggleState() {
        state.value = if (isNote()) ImageNoteMode.Image else ImageNoteMode.Note
    }

    override val imageScale: Float
        get() = if (isNote()) 2f else 1f

    override val noteScale: Float
        get() = if (isNote()) 1f else 2f

    override val noteOffsetX: Float
        get() = if (isNote()) -20f else 20f

    override val noteOffsetY: Float
        get() = if (isNote()) -4f else 4f

    override val imageOffsetX: Float
        get() = if (isNote()) 20f else -20f

    override val imageOffsetY: Float
        get() = if (isNote()) 4f else -4f

    fun isNote() = state.value == ImageNoteMode.Note

}

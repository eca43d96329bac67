package app.ui.journal

/**
 * Which of the two layers of an image note is in front: the picture or the note written on it.
 */
enum class ImageNoteMode {
    Image,
    Note
}

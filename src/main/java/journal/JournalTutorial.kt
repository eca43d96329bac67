package journal

import app.journal2.JournalEditorState2.DisplayStage

/**
 * Which tutorial the journal editor shows for its stage: the take-picture steps while the camera
 * is up (an entry starts there), the details steps while the questions are shown, none otherwise.
 * JournalEditorActivity maps the ordinals 0-1 and 2-3 to the two tutorials, so keep this order.
 */
enum class JournalTutorial {
    TAKE_PICTURE_FROM_CHECKIN,
    TAKE_PICTURE,
    DETAILS_FROM_CHECKIN,
    DETAILS,
    NONE;

    companion object {
        @JvmStatic
        fun stepFor(stage: DisplayStage?, fromCheckin: Boolean): JournalTutorial = when (stage) {
            DisplayStage.Initial, DisplayStage.ShowingCamera -> if (fromCheckin) TAKE_PICTURE_FROM_CHECKIN else TAKE_PICTURE
            DisplayStage.ShowingQuestions, DisplayStage.ShowingMoreQuestions -> if (fromCheckin) DETAILS_FROM_CHECKIN else DETAILS
            else -> NONE
        }
    }
}

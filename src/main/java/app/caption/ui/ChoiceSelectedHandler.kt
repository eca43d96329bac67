/*
 * Wraps a choice so a checked-change callback reports its id to onChoiceClick, ignoring the new
 * checked value.
 */
package app.caption.ui

import app.contentpage.ChoiceHandlers
import content.question.QuestionChoiceBase

class ChoiceSelectedHandler(
    val handlers: ChoiceHandlers,
    val choice: QuestionChoiceBase
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        handlers.onChoiceClick(choice.id())
    }
}

/*
 * Wraps a choice so a no-argument click callback reports its id to onChoiceClick.
 */
package app.caption.ui

import app.contentpage.ChoiceHandlers
import content.question.QuestionChoiceBase

class ChoiceClickHandler(
    val handlers: ChoiceHandlers,
    val choice: QuestionChoiceBase
) : () -> Unit {
    override fun invoke() {
        handlers.onChoiceClick(choice.id())
    }
}

package app.contentpage

/**
 * What a question page hands back to its host: the id of a tapped choice, and the text typed for
 * the question with that question id.
 */
interface ChoiceHandlers {
    fun onChoiceClick(choiceId: String)

    fun onTextChanged(text: String, questionId: String)
}

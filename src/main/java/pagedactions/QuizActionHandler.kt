package pagedactions

import app.contentpage.ChoiceHandlers
import app.zentetor.SelectChoiceReducer
import app.zentetor.ZenteTorStore

/** A question page's answers: a tapped choice is toggled, a typed text becomes the answer. */
class QuizActionHandler(val store: ZenteTorStore) : ChoiceHandlers {
    override fun onChoiceClick(choiceId: String) {
        store.dispatchAction(SelectChoiceReducer(store, choiceId))
    }

    override fun onTextChanged(text: String, questionId: String) {
        store.dispatchAction(TextAnswerReducer(store, text, questionId))
    }
}

package pagedactions

import app.content5.ContentPage
import app.mvi2.Action
import app.mvi2.MviContainer
import app.mvi2.Reducer
import app.zentetor.ZenteTorStateBase
import app.zentetor.ZenteTorStore
import content.question.ContentPageQuestionTextBase

/**
 * The text typed on the current text question with the key [questionId] becomes its answer, and
 * the buttons are rebuilt from it (an answered question offers next, an empty one skip). Any other
 * page leaves the state as it is.
 */
class TextAnswerReducer(val store: ZenteTorStore, val text: String, val questionId: String) : Reducer<Any>, Action<Any, Any> {
    override fun apply2(container: MviContainer<Any, Any>) {
        container.updateState(this)
    }

    override fun reduce2(state: Any): Any {
        val zenteTorState = state as ZenteTorStateBase
        val question = zenteTorState.currentItem as? ContentPageQuestionTextBase ?: return state
        val content = zenteTorState.zenteTor
        val index = zenteTorState.currentPageIndex
        if (question.key != questionId || content == null || index == null) {
            return state
        }
        val pages = ArrayList<ContentPage>(content.pages)
        // A page answered before is answered anew from the page itself.
        pages[index] = AnsweredQuestionText((question as? AnsweredQuestionText)?.question ?: question, text)
        val contentBuilder = content.toBuilder()
        contentBuilder.pages = pages
        val builder = zenteTorState.toBuilder()
        builder.zenteTor = contentBuilder.build()
        val answered = builder.build()
        val navigator = store.navigator
        return answered.withButtons(navigator.buildBackAction(answered), navigator.buildNextAction(answered))
    }

    /** A text question page with its answer given; the rest is the page's own. */
    class AnsweredQuestionText(val question: ContentPageQuestionTextBase, val answerText: String) : ContentPageQuestionTextBase() {
        override fun getId(): String = question.id

        override fun getKey(): String = question.key

        override fun getTitle(): String? = question.title

        override fun getSubtitle(): String? = question.subtitle

        override fun getPlaceholder(): String? = question.placeholder

        override fun getAnswer(): String = answerText

        override fun equals(other: Any?): Boolean =
            other is AnsweredQuestionText && other.question == question && other.answerText == answerText

        override fun hashCode(): Int = question.hashCode() * 31 + answerText.hashCode()
    }
}

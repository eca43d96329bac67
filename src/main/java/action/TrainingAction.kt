package action

import app.dispatch6.DispatchingCallback
import app.mvi2.Action
import app.mvi2.MviContainer
import app.training.TrainingListPresenter
import app.training.TrainingListState
import co.sylavik.shared.data.SyncRequest

/** What SelectTrainingActivity asks of its training list host (TrainingListPresenter). */
sealed class TrainingAction : Action<TrainingListState, Any> {

    /**
     * Loads the trainings of [request] (a training category or the coaching series) into the
     * host's state: DispatchingCallback's training content load, with the host and the request.
     */
    class CheckForLoadingContentTrainingSeries(
        private val host: TrainingListPresenter,
        private val request: SyncRequest
    ) : TrainingAction() {
        override fun apply2(container: MviContainer<TrainingListState, Any>) {
            DispatchingCallback(LOAD_TRAINING_CONTENT, host, request).apply2(container)
        }
    }

    companion object {
        /** DispatchingCallback's kind for the training content load (its default branch). */
        const val LOAD_TRAINING_CONTENT = 26
    }
}

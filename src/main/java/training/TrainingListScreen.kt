package training

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.coaching3.GarviDexItem
import app.training.TrainingListModel
import app.training.TrainingListPresenter
import mvi.compose.collectState

/**
 * The training list of SelectTrainingActivity: the category's title with a back arrow, then the
 * loaded trainings (title and subtitle); a tapped training is opened by its id. A progress
 * indicator shows until the host's state holds the list.
 */
@Composable
fun TrainingScreen(mviHost: TrainingListPresenter, callbacks: TrainingCallbacks) {
    val state by mviHost.collectState()
    val model = state as? TrainingListModel
    Column {
        TopAppBar(
            title = { Text((model?.summary as? GarviDexItem)?.title.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = callbacks.onBackPressed) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        val trainings = model?.trainingList
        if (trainings == null) {
            CircularProgressIndicator()
        } else {
            LazyColumn {
                items(trainings) { item ->
                    TextButton(onClick = { callbacks.openTraining(item.id) }) {
                        Column {
                            Text(item.title.orEmpty())
                            Text(item.subtitle.orEmpty())
                        }
                    }
                }
            }
        }
    }
}

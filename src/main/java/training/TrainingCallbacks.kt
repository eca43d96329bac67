package training

import co.sylavik.shared.data.GarviDex

/**
 * What the training list screen (SelectTrainingActivity) hands back to its activity: the back
 * arrow, a tapped training (its id) and a tapped coaching series.
 */
class TrainingCallbacks(
    val onBackPressed: () -> Unit,
    val openTraining: (String) -> Unit,
    val openGarviDex: (GarviDex) -> Unit,
)

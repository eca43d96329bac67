/*
 * Immutable data for one training card: the texts, an optional duration, premium flags, the image,
 * the accent and the request passed on when the card is selected.
 */
package app.training

import co.sylavik.shared.data.SyncRequest
import d2.v_2

data class TrainingItemModel(
    val title: String,
    val subtitle: String,
    val durationMinutes: Int?,
    val isTrainingPremium: Boolean,
    val isUserPremium: Boolean,
    val backgroundImage: String,
    val accent: v_2,
    val trainingDataId: SyncRequest
)

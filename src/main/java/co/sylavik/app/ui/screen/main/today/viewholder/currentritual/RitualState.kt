package co.sylavik.app.ui.screen.main.today.viewholder.currentritual

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ritualview.CurrentRitualViewModel

/**
 * What the current ritual card shows (its view model) and where its actions go: back (a dismissed
 * tutorial step), start, complete and a habit picked by its key.
 */
class RitualState(
    val viewModel: CurrentRitualViewModel,
    val onBack: () -> Unit,
    val onStart: () -> Unit,
    val onComplete: () -> Unit,
    val onHabitSelected: (String) -> Unit
) {
    val completedCount: Int
        get() = viewModel.habits.count { it.isCompleted }

    val allCompleted: Boolean
        get() = viewModel.habits.isNotEmpty() && completedCount == viewModel.habits.size
}

fun ritualState(
    viewModel: CurrentRitualViewModel,
    onBack: () -> Unit,
    onStart: () -> Unit,
    onComplete: () -> Unit,
    onHabitSelected: (String) -> Unit
): RitualState = RitualState(viewModel, onBack, onStart, onComplete, onHabitSelected)

/**
 * The current ritual card: the ritual's name and subtitle, the progress of its habits in the
 * theme's progress colours, its habits (a tap picks one) and the start button (titled by the
 * ritual's launch state), or the complete button once every habit is done.
 */
@Composable
fun RitualStateRenderer(state: RitualState) {
    val vm = state.viewModel
    val colors = LocalProgressIndicatorColors.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = vm.name)
        val subtitle = vm.subtitle
        if (subtitle != null) {
            Text(text = subtitle)
        }
        val total = vm.habits.size
        val fraction = if (total == 0) 0f else state.completedCount.toFloat() / total
        Box(modifier = Modifier.fillMaxWidth().height(4.dp).background(colors.track)) {
            Box(modifier = Modifier.fillMaxWidth(fraction).height(4.dp).background(colors.indicator))
        }
        for (habit in vm.habits) {
            Text(
                text = habit.title ?: habit.name ?: "",
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { state.onHabitSelected(habit.key) }
            )
        }
        if (state.allCompleted) {
            Button(onClick = state.onComplete) {
                Text(text = vm.state?.title ?: "")
            }
        } else {
            Button(onClick = state.onStart) {
                Text(text = vm.state?.title ?: "")
            }
        }
    }
}

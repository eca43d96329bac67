package feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import feed2.StreakItem

/**
 * The Today streak card: the streak length above the week's day names. A tap anywhere on the card
 * reports the selection.
 */
@Composable
fun StreakCard(item: StreakItem, onStreakSelected: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onStreakSelected).padding(16.dp)) {
        Text(text = item.streakLength.toString())
        Row {
            item.daysOfTheWeekNames.forEach { dayName ->
                Text(text = dayName, modifier = Modifier.weight(1f))
            }
        }
    }
}

package app.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Creates the list item content for a color entry: a box filled with the first color
 * showing the entry's key and the color's hex code in the second color.
 * @param partner The entries, looked up by item index.
 */
internal fun ColorEntryItem(
    partner: List<Map.Entry<*, Pair<Color, Color>>>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val entry = partner[index]
    Box(
        Modifier
            .background(entry.value.first)
            .fillMaxWidth()
            .height(200.dp)
    ) {
        val color = entry.value.first
        // Locale.ROOT keeps hex digits ASCII. Alpha 0..1 times 255, truncated: 0.5 gives 127,
        // "7F".
        val alpha = String.format(Locale.ROOT, "%1\$02X", (color.alpha * 255).toInt())
        // Each channel is divided by its colour space maximum first, so a full channel maps to FF.
        val red = String.format(
            Locale.ROOT, "%1\$02X",
            (color.red / color.colorSpace.getMaxValue(0) * 255).toInt()
        )
        val green = String.format(
            Locale.ROOT, "%1\$02X",
            (color.green / color.colorSpace.getMaxValue(1) * 255).toInt()
        )
        val blue = String.format(
            Locale.ROOT, "%1\$02X",
            (color.blue / color.colorSpace.getMaxValue(2) * 255).toInt()
        )
        // Alpha comes first, giving #AARRGGBB.
        val hex = "#$alpha$red$green$blue"
        Text(
            text = "${entry.key}\n$hex",
            modifier = Modifier.padding(16.dp),
            color = entry.value.second
        )
    }
}

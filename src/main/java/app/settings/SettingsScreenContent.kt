/*
 * Draws settings groups as one full-screen Compose column. Each item goes through SettingsRow,
 * which shows only the texts the item supports and has filled in.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme
import app.ui.items.SettingsGroups
import app.ui.items.SettingsItem

/**
 * The settings list: each group's rows one under the other, groups parted by a divider. A row
 * shows its header, title and footer (those it has) and, for a toggle, its check box; tapping a row
 * hands it to itemClickListener.
 */
@Composable
fun SettingsScreenContent(
    groups: SettingsGroups,
    backgroundColor: Color,
    itemClickListener: (SettingsItem) -> Unit
) {
    // The background comes after fillMaxSize, so the colour fills the whole screen and not just
    // the rows.
    Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        groups.groups.forEachIndexed { index, group ->
            if (index > 0) {
                // A divider is drawn only before the second and later groups. Two groups give one
                // divider, and an empty list draws nothing.
                Divider()
            }
            for (item in group) {
                SettingsRow(item, itemClickListener)
            }
        }
    }
}

@Composable
private fun SettingsRow(item: SettingsItem, itemClickListener: (SettingsItem) -> Unit) {
    // Because clickable comes before padding, the tap area takes in the 16dp by 12dp padding.
    Column(modifier = Modifier.fillMaxWidth().clickable { itemClickListener(item) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // A null or blank header, such as "  ", draws no Text, so the row gets no empty line.
        if (item is SettingsItem.HasHeader && !item.header.isNullOrBlank()) {
            Text(text = item.header, color = DlsTheme.colors.text.secondary)
        }
        if (item is SettingsItem.HasTitle && !item.title.isNullOrBlank()) {
            Text(text = item.title, color = DlsTheme.colors.text.primary)
        }
        if (item is SettingsItem.HasFooter && !item.footer.isNullOrBlank()) {
            Text(text = item.footer, color = DlsTheme.colors.text.secondary)
        }
        if (item is SettingsItem.Toggleable) {
            // The box's change reports the same item as a row tap and drops the new checked value.
            Checkbox(checked = item.isEnabled, onCheckedChange = { itemClickListener(item) })
        }
    }
}

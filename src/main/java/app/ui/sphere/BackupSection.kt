/*
 * Renders the backup entry of the settings screen as a Compose column. The column holds a row with
 * the icon, the texts and the last backup time, then an action chosen by the item's backup state
 * at the right edge, then bottom spacing. The item itself and every enabled action pass the same
 * item to onItemClick, so the caller tells them apart by state. BackupActionButton supplies the
 * shared transparent button style.
 */
package app.ui.sphere

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import app.datetime.DateTimeFactory
import app.theme.DlsTheme
import app.ui.items.BackupState
import app.ui.items.SettingsItem
import co.sylavik.app.R

/**
 * Backup settings item: icon, title, footer, last backup time and an action
 * (login / backup / progress / backup now) matching the backup state.
 */
@Composable
fun BackupItemContent(
    item: SettingsItem.ReminderItem,
    onItemClick: (SettingsItem) -> Unit,
    itemConstrainsColor: Color = DlsTheme.colors.text.primary,
) {
    // The item is not clickable while a backup is running.
    val modifier = Modifier.clickable(enabled = item.state() != BackupState.IN_PROGRESS) {
        onItemClick.invoke(item)
    }
    // The clickable modifier sits on the outer column, so a tap anywhere in the item, including
    // the space around the action, reaches onItemClick unless a backup is running.
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 64.dp).padding(horizontal = 16.dp, vertical = 13.dp), verticalAlignment = Alignment.CenterVertically) {
            icon(R.drawable.ic_backup, ColorFilter.tint(itemConstrainsColor))

            // weight(1f) gives this column all the width left after the icon, so long titles wrap
            // instead of pushing past the row.
            Column(modifier = Modifier.weight(1f)) {
                text(item.title)
                caption(item.footer)
                Spacer(modifier = Modifier.height(8.dp))

                val time = item.dateTime
                // A missing date shows the none string rather than an empty slot; otherwise
                // DateTimeFactory formats the value.
                val formattedTime = if (time == null) stringResource(R.string.none) else DateTimeFactory.format(time)
                // The formatted time fills the placeholder of the last-backup string.
                Text(stringResource(R.string.pref_sphere_backup_last, formattedTime), color = DlsTheme.colors.text.secondary, style = DlsTheme.typography.caption)
            }
        }

        // The action sits on its own line under the row, pushed to the right edge with 16dp of end
        // inset.
        Box(modifier = Modifier.fillMaxWidth().padding(end = 16.dp), contentAlignment = Alignment.CenterEnd) {
            when (item.state()) {
                BackupState.NOT_LOGGED_IN -> BackupActionButton(stringResource(R.string.pref_sphere_backup_login), itemConstrainsColor, onClick = {
                    onItemClick.invoke(item)
                })
                BackupState.NOT_BACKED_UP -> BackupActionButton(stringResource(R.string.pref_sphere_backup_button), itemConstrainsColor, onClick = {
                    onItemClick.invoke(item)
                })
                BackupState.IN_PROGRESS -> Row(verticalAlignment = Alignment.CenterVertically) {
                    // The progress label is disabled with a no-op handler and tinted with the
                    // accent colour instead of itemConstrainsColor. Its text colour is set
                    // explicitly, so the label keeps that colour while disabled.
                    BackupActionButton(stringResource(R.string.pref_sphere_backup_progress), DlsTheme.colors.accent.primary, enabled = false, onClick = {})
                    Spacer(modifier = Modifier.width(8.dp))
                    // The 16dp spinner with a 2dp stroke stays small enough to sit beside the
                    // label text.
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), color = DlsTheme.colors.accent.primary, strokeWidth = 2.dp)
                }
                BackupState.BACKED_UP -> BackupActionButton(stringResource(R.string.pref_sphere_backup_now), itemConstrainsColor, onClick = {
                    onItemClick.invoke(item)
                })
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Transparent text button showing [text] in upper case.
 */
@Composable
fun BackupActionButton(text: String, color: Color, enabled: Boolean = true, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, disabledBackgroundColor = Color.Transparent),
    ) {
        // Upper-casing follows the current locale's case rules, so letters whose mapping depends
        // on the language convert correctly.
        Text(text.toUpperCase(Locale.current), color = color, style = DlsTheme.typography.button)
    }
}

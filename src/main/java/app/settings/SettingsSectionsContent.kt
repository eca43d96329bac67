/*
 * Renders the sphere fragment's settings groups and recomposes whenever its sectionsState flow
 * emits. It uses the sphere background colour and the fragment's click listener.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.settings.SettingsScreenContent
import app.theme.DlsTheme

@Composable
internal fun SettingsSectionsContent(fragment: SettingsSphereFragment) {
    val sections by fragment.sectionsState.collectAsState()
    SettingsScreenContent(
        sections,
        DlsTheme.colors.sphere.background,
        fragment.itemClickListener
    )
}

package ritualdetail

import androidx.compose.material.AlertDialog
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.sylavik.app.R
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment

/**
 * The ritual detail screen's Compose overlays, drawn from the fragment's state: the habit uncheck
 * dialog while uncheckDialogVisible is set (confirming it tells the presenter, which stops showing
 * it), and the error message while errorVisible is set.
 */
@Composable
fun RitualDetailOverlays(fragment: RitualDetailFragment) {
    if (fragment.uncheckDialogVisible.value) {
        AlertDialog(
            onDismissRequest = { fragment.uncheckDialogVisible.value = false },
            confirmButton = {
                TextButton(onClick = {
                    fragment.uncheckDialogVisible.value = false
                    fragment.presenter.onHabitUncheckDialogDismissed()
                }) {
                    Text(stringResource(R.string.habit_uncheck_confirm))
                }
            },
            text = { Text(stringResource(R.string.detail_ritual_dialog_habit_uncheck_body)) }
        )
    }
    if (fragment.errorVisible.value) {
        Snackbar {
            Text(fragment.errorState.value.text.ifEmpty { stringResource(R.string.ritual_detail_error) })
        }
    }
}

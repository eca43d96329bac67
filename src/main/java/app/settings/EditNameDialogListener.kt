/*
 * Handles the confirm button of the display-name dialog by reading the edited text. It returns
 * early when b2_2.v0 is true for the text or when the text equals the original name. Otherwise it
 * sets RESULT_OK on the activity and asks the fragment's presenter to update the name.
 */
package app.settings

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import androidx.compose.ui.platform.b2_2
import app.ui.shared.AlertDialogBuilder

internal class EditNameDialogListener(
    private val nameField: EditText,
    private val originalName: String,
    private val fragment: SettingsFragment
) :
    AlertDialogBuilder.DialogButtonListener() {

    override fun onConfirm(dialog: DialogInterface) {
        val word = nameField.text.toString()
        // Both checks return before setResult, so a rejected or unchanged name leaves the activity
        // result untouched.
        if (b2_2.v0(word) || word == originalName) {
            return
        }
        val activity: Activity = fragment.requireActivity()
        activity.setResult(Activity.RESULT_OK)
        fragment.presenter.updateDisplayName(word)
    }
}

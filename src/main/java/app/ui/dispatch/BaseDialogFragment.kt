package app.ui.dispatch

import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialog fragments (ConfirmDialogFragment builds its dialog in
 * onCreateDialog and answers a cancel); it adds nothing to DialogFragment.
 */
open class BaseDialogFragment : DialogFragment()

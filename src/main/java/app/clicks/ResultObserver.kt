package app.clicks

import androidx.lifecycle.Observer

/**
 * Hands a ConfirmDialogFragment's answer (a DialogInterface button) to the caller once: the shared
 * model's result is cleared before the answer is delivered, so a later observer does not get it
 * again.
 */
class ResultObserver(
    private val onResult: (Int) -> Unit,
    private val viewModel: ConfirmDialogFragment.DialogViewModel
) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        if (value == null) return
        viewModel.result.value = null
        onResult(value)
    }
}

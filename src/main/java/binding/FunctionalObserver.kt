package binding

import androidx.lifecycle.Observer
import app.bottomsheet.BottomSheetMenuFragment
import base.BottomSheetMenuItem

/**
 * Hands a bottom-sheet menu's tapped item, as the type the screen's menu offers, to the screen's
 * function together with the sheet's extra bundle.
 */
class FunctionalObserver<T : BottomSheetMenuItem>(
    private val handler: (T, android.os.Bundle?) -> Unit,
    private val model: BottomSheetMenuFragment.BottomSheetMenuViewModel
) : Observer<BottomSheetMenuItem> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: BottomSheetMenuItem) {
        handler(value as T, model.extraBundle)
    }
}

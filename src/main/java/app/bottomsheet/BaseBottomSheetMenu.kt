/*
 * Gives every bottom sheet menu one shared theme and a BottomSheetDialog built with it; both
 * overrides are final, so subclasses cannot change either.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import co.sylavik.app.R

abstract class BaseBottomSheetMenu : BottomSheetDialogFragment() {
    final override fun getTheme(): Int {
        return R.style.Theme_SylaVik_BottomSheetMenu
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
}

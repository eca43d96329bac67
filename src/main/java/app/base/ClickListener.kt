/*
 * Callback contract that hands a clicked view and its KeywordResolver to a handler.
 */
package app.base

import android.view.View
import base.BottomSheetMenuItem as KeywordResolver

interface ClickListener {
    fun onViewAction(v: View, click: KeywordResolver)
}

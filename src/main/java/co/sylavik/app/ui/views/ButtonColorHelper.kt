package co.sylavik.app.ui.views

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

/** Colours a button's background with a tint, keeping its shape. */
object ButtonColorHelper {
    @JvmStatic
    fun setBackgroundColor(color: Int, button: View) {
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color))
    }
}

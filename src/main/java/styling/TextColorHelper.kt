package styling

import android.widget.TextView
import app.ui.shared.ColorUtils

/** Colours a text with a colour the content gives as text, or with a colour resource when it gives none. */
object TextColorHelper {
    @JvmStatic
    fun setTextColor(view: TextView, color: String?, fallbackRes: Int) {
        view.setTextColor(ColorUtils.getColor(view.context, color, fallbackRes))
    }
}

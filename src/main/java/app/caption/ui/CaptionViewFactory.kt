/*
 * Builds the TextView used for captions: 20 sp text in the roboto_serif_regular font and black_two
 * colour, vertically centred, selectable, with tappable links in the theme's accent colour.
 */
package app.caption.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.theme.DlsTheme
import co.sylavik.app.R
import colors.ColorUtils

object CaptionViewFactory : (Context) -> TextView {

    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            // Adds 16 px of extra spacing between lines, with the spacing multiplier left at 1.
            setLineSpacing(16f, 1f)
            typeface = k4.f_2.a(R.font.roboto_serif_regular, context)
            setTextColor(ContextCompat.getColor(context, R.color.black_two))
            // Made selectable first: setTextIsSelectable sets an arrow-key movement method.
            setTextIsSelectable(true)
            // LinkMovementMethod makes links in the formatted text react to taps while the text
            // stays selectable.
            movementMethod = LinkMovementMethod.getInstance()
            gravity = Gravity.CENTER_VERTICAL
            // valueOf gives the link the same accent colour in every view state.
            setLinkTextColor(ColorStateList.valueOf(
                ColorUtils.toArgb(DlsTheme.colors.palette.accent)
            ))
        }
    }
}

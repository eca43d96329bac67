/*
 * Renders a quote page as a vertical stack. A 2 dp neutral-gray divider comes first, then the
 * quote in 22 sp italic centred text with a 30 sp line height and 24 dp padding above and below,
 * then a matching divider.
 */
package app.caption.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content5.QuoteContentPageBase
import app.font.AppFontFamilies
import co.sylavik.app.R
import h1.n_2

@Composable
fun WalkingPage(currentPage: QuoteContentPageBase) {
    Column {
        // The top and bottom dividers share colour and thickness, so the quote is framed the same
        // way above and below.
        Divider(color = colorResource(R.color.neutral_gray), thickness = 2.dp)
        n_2.b {
            // The quote text must be non-null here, because the !! throws a NullPointerException and the
            // page fails to compose.
            Text(text = currentPage.text!!,
                color = colorResource(R.color.gray_black),
                fontWeight = app.text.y_2.j,
                fontSize = 22.sp, textAlign = TextAlign.Center,
                lineHeight = 30.sp,
                modifier = androidx.compose.foundation.layout.f_2.f(Modifier.padding(top = 24.dp, bottom = 24.dp)),
                fontFamily = AppFontFamilies.general,
                fontStyle = FontStyle.Italic)
        }
        // Closes the frame; it comes after the quote because Column stacks its children in call
        // order.
        Divider(color = colorResource(R.color.neutral_gray), thickness = 2.dp)
    }
}

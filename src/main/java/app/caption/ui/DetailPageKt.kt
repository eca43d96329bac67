package app.caption.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content5.TitleContentPageBase
import app.font.AppFontFamilies
import co.sylavik.app.R

@Composable
fun DetailPage(currentPage: TitleContentPageBase) {
    // The order is caption, then title 6dp below it, then description 10dp below the title.
    Column {
        Text(text = currentPage.caption, color = colorResource(R.color.dove_gray), fontWeight = app.text.y_2.i,
            fontSize = 16.sp)
        // The title must be non-null, because the !! throws and the page fails to compose.
        Text(text = currentPage.title!!,
            modifier = Modifier.padding(top = 6.dp), color = colorResource(R.color.gray_black),
            fontWeight = app.text.y_2.j,
            fontSize = 36.sp, lineHeight = 37.5.sp,
            fontFamily = AppFontFamilies.general)
        // The description (the page's bottom text) is also asserted non-null, unlike the caption
        // above, which is passed through unchecked.
        Text(text = currentPage.bottomText!!,
            modifier = Modifier.padding(top = 10.dp), color = colorResource(R.color.dove_gray), fontWeight = app.text.y_2.i,
            fontSize = 16.sp)
    }
}

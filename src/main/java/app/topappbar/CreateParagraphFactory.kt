/*
 * Supplies ParagraphIntrinsics on demand for a plain string. It measures with the given density
 * and font resolver, and with no span styles or placeholders.
 */
package app.topappbar

import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref

class CreateParagraphFactory(
    val text: String,
    val style: Ref.ObjectRef<TextStyle>,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver
): Function0<ParagraphIntrinsics> {

    override fun invoke(): ParagraphIntrinsics =
        ParagraphIntrinsics(
            text = text,
            style = style.element,
            density =  density,
            fontFamilyResolver = fontFamilyResolver,
            spanStyles = emptyList(),
            placeholders = emptyList()
        )


}

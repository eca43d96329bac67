package app.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import app.text.placeholderDecorationBox
import kotlin.jvm.internal.Ref
import z2.k_2

/**
 * Automatically calculates the optimal text size for a given string to fit a constrained area.
 *
 * @param text The string content to measure.
 * @param originalStyle The base style to apply and modify.
 * @param maxLines The maximum allowed lines before shrinking becomes necessary.
 * @param minTextSize The lower limit for font size scaling.
 */
@Composable
fun autoSizeText(
    text: String,
    originalStyle: TextStyle,
    maxLines: Int,
    minTextSize: TextUnit
): TextStyle {
    val stepGranularityTextSize = (0.25).sp
    val density = LocalDensity.current
    val context = LocalContext.current
    // Keyed only on text, so changes to originalStyle, maxLines or minTextSize are ignored until
    // text changes.
    return remember(text) {
        val textSizeType = originalStyle.fontSize
        // Unspecified sizes carry no value to step down from, so they throw
        // IllegalArgumentException.
        require(
            !textSizeType.isUnspecified
            && !minTextSize.isUnspecified
            && !stepGranularityTextSize.isUnspecified
        ) { "Cannot perform autoSize for Unspecified text size type." }

        // The loop compares and subtracts raw values, which only makes sense when all three share
        // one unit.
        require(textSizeType.type == minTextSize.type
                && textSizeType.type == stepGranularityTextSize.type
        ) { "Cannot perform autoSize for ${textSizeType.type}" +
                " and ${minTextSize.type} and ${stepGranularityTextSize.type} text size types." }

        // The style sits in a Ref shared with the factory, so each step updates it in place
        // instead of rebuilding the factory.
        val updatedStyle = Ref.ObjectRef<TextStyle>().also { it.element = originalStyle }
        val fontFamilyResolver = createFontFamilyResolver(context)

        val textLayoutResult =
            CreateParagraphFactory(text, updatedStyle, density, fontFamilyResolver)
        var desiredTextLayout = textLayoutResult() as k_2

        // Shrink the font size step by step until the text fits into maxLines.
        while (desiredTextLayout.b() > maxLines) {
            val lastFontSize = updatedStyle.element.fontSize.value
            val nextFontSize = lastFontSize - stepGranularityTextSize.value
            // E.g. 14sp with minimum 12sp: 13.75, 13.5 … until the next size is 12 or less. Then
            // minTextSize is used without remeasuring, so the text may still exceed maxLines.
            if (nextFontSize <= minTextSize.value) {
                updatedStyle.element = updatedStyle.element.copy(fontSize = minTextSize)
                break
            }
            updatedStyle.element = updatedStyle.element.copy(
                fontSize = when (textSizeType.type) {
                    TextUnitType.Sp -> nextFontSize.sp
                    TextUnitType.Em -> nextFontSize.em
                    else -> TextUnit.Unspecified
                }
            )
            desiredTextLayout = textLayoutResult() as k_2
        }
        updatedStyle.element
    }
}

/**
 * Remembers a saveable text field state initialised from [text].
 *
 * @param text The text the state starts with.
 * @return The state holding the current [TextFieldValue].
 */
@Composable
fun rememberTextState(text: String): MutableState<TextFieldValue> {
    // TextFieldValue.Saver keeps the value across recreation, so text only seeds the first
    // creation.
    val textState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(text))
    }
    // The key is text.isEmpty(), so only switching between empty and non-empty text changes it.
    LaunchedEffect(text.isEmpty()) {
        textState.value = TextFieldValue(text)
    }
    return textState
}

/**
 * Wraps the placeholder decoration box (app.text.placeholderDecorationBox) for the given color,
 * style, text field value and placeholder text into a tracked composable lambda.
 *
 * @param originalGradient The optional color.
 * @param style The text style.
 * @param textFieldValue The text field value to show.
 * @param content The optional text.
 * @return The composable lambda.
 */
fun wrapWithTextStyle(
    originalGradient: Color?,
    style: TextStyle,
    textFieldValue: TextFieldValue,
    content: String?
): ComposableLambda {
    // The fixed key and tracked flag let composition match this lambda across recompositions.
    return composableLambdaInstance(
        -277478089,
        true,
        placeholderDecorationBox(originalGradient ?: Color.Unspecified, style, textFieldValue, content ?: "")
    )
}

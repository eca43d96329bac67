/*
 * Defines fixed colours and paddings, a Material theme wrapper built from them, and width values
 * that shrink on large screens. ThemedScaffold maps Material colour slots and text styles onto
 * these constants and renders the given content inside that theme. Each width getter reads the
 * current Android configuration through LocalContext, so it can only be read during composition.
 * When DeviceUtils reports a large screen, the getter subtracts a fixed amount from the base
 * width.
 */
package app.theme2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.topappbar.DeviceUtils

object ScreenDefaults {
    val backgroundColor = Color.White

    val iconColor = Color.White

    val contentColor = Color.White
    val disabledColor = Color(0xFF848484)
    val secondaryColor = Color(0xFF00CC9F)
    val accentColor = Color(0xFFFFA741)

    val smallPadding = 16f
    /**
     * Evaluates to 32, which is double smallPadding.
     */
    val largePadding = 24f + 8f

    @Composable
    fun ThemedScaffold(
        content: @Composable () -> Unit
    ) {
        // Copies the enclosing theme's colours and typography, so any slot not listed here keeps
        // the outer value.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(
                primary = backgroundColor,
                secondary = contentColor,
                secondaryVariant = secondaryColor,
                error = accentColor,
                onPrimary = iconColor,
                onSecondary = disabledColor,
            ),
            typography = MaterialTheme.typography.copy(
                h2 = TextStyle(
                    color = backgroundColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                ),
                button = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                ),
                body1 = TextStyle(
                    color = backgroundColor,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                ),
                subtitle1 = TextStyle(
                    color = backgroundColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
                subtitle2 = TextStyle(
                    color = backgroundColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                ),
                caption = TextStyle(
                    color = backgroundColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.1.sp,
                ),
            ),
            content = {
                content()
            },
        )
    }

    /**
     * A composable getter that is recomputed on each read; it gives 120 (128 minus 8) on large
     * screens and 128 otherwise.
     */
    val gridCellWidth: Float @Composable get() {
        // Reading LocalContext ties this value to the composition, so it cannot be read outside a
        // composable.
        val context = LocalContext.current
        return when {
            DeviceUtils.isLargeScreen(context.resources.configuration) -> {
                128f - 8f
            }
            else -> {
                128f
            }
        }
    }

    /**
     * Gives 272 (304 minus 32) on large screens and 304 otherwise.
     */
    val listItemWidth: Float @Composable get() {
        val context = LocalContext.current

        return when {
            DeviceUtils.isLargeScreen(context.resources.configuration) -> {
                304f - 32f
            }
            else -> {
                304f
            }
        }
    }

    /**
     * Gives 264 (288 minus 24) on large screens and 288 otherwise.
     */
    val dialogWidth: Float @Composable get() {
        val context = LocalContext.current

        return when {
            DeviceUtils.isLargeScreen(context.resources.configuration) -> {
                288f - 24f
            }
            else -> {
                288f
            }
        }
    }

    /**
     * Gives 344 (368 minus 24) on large screens and 368 otherwise.
     */
    val previewWidth: Float @Composable get() {
        val context = LocalContext.current

        return when {
            DeviceUtils.isLargeScreen(context.resources.configuration) -> {
                368f - 24f
            }
            else -> {
                368f
            }
        }
    }
}

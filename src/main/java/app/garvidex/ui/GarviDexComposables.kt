/*
 * Defines four fixed series entries and two theme wrappers for the series screens. The entries
 * cover the Idle, Available, Downloading and Completed download states, are built through
 * createSeries, and are indexed by id in seriesById. SeriesScaffold makes small changes to the
 * enclosing Material theme, while SeriesSectionWithColor replaces the palette so one section color
 * fills the background and surface, with white content on top. Both wrappers compose their content
 * inside the adjusted theme.
 */
package app.garvidex.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.garvidex.model.SeriesDownloadState
import app.garvidex.model.SeriesEntry
import co.sylavik.app.R
import co.sylavik.shared.data.enums.MediaType
import coaching.createSeries

private val seriesColorSeed = Color(0xFF0069B1)

/**
 * Each entry passes an id to createSeries, and seriesById uses the same string as its key, so the
 * two must change together.
 */
private val entry1 = SeriesEntry(
    model = createSeries(
        seriesId = "1",
        title = "Let go of your mind and then be mindful.",
        positionInCoach = 2,
        totalCount = 1,
        progress = 0,
        MediaType.AUDIO,
        null,
    ),
    downloadState = SeriesDownloadState.Idle,
)
private val entry2 = SeriesEntry(
    model = createSeries(
        seriesId = "2",
        title = "The Strawberry and the Tiger",
        positionInCoach = 1,
        totalCount = 2,
        progress = 0,
        MediaType.AUDIO,
        null,
    ),
    downloadState = SeriesDownloadState.Available(favorite = false),
)
/**
 * Download percent (40) and the series progress (50) are separate values, so this entry shows both
 * at once.
 */
private val entry3 = SeriesEntry(
    model = createSeries(
        seriesId = "3",
        title = "Empty your mind, be formless. Shapeless, like water.",
        positionInCoach = 3,
        totalCount = 1,
        progress = 50,
        MediaType.AUDIO,
        null,
    ),
    downloadState = SeriesDownloadState.Downloading(percent = 40),
)
/**
 * Completed has no favorite flag, unlike Available.
 */
private val entry4 = SeriesEntry(
    model = createSeries(
        seriesId = "4",
        title = "Access the Secret in the Present",
        positionInCoach = 4,
        totalCount = 1,
        progress = 50,
        MediaType.AUDIO,
        null,
    ),
    downloadState = SeriesDownloadState.Completed,
)

/**
 * Looking up any id other than "1" to "4" yields null.
 */
val seriesById = mapOf(
    "1" to entry1,
    "2" to entry2,
    "3" to entry3,
    "4" to entry4,
)

/**
 * Keeps the enclosing theme's colors and every other shape and text style, replacing only the
 * medium shape (8 percent corners) and subtitle1.
 */
@Composable
fun SeriesScaffold(content: @Composable () -> Unit) {
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(8)),
        typography = MaterialTheme.typography.copy(
            subtitle1 = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(R.color.black_89pc),
            ),
        ),
    ) {
        content()
    }
}

/**
 * Colors is built from scratch, so nothing from an outer palette carries over. Background and
 * surface take the section color, content on them is white, and onPrimary and onSecondary reuse
 * the section color for text on white elements. Unlisted text styles are inherited, and Shapes
 * sets small, medium and large corners to 8, 16 and 24 percent.
 */
@Composable
fun SeriesSectionWithColor(color: Color, content: @Composable () -> Unit) {
    MaterialTheme(
        colors = Colors(
            primary = Color.White,
            primaryVariant = Color.White,
            secondary = Color.White,
            secondaryVariant = Color.White,
            background = color,
            surface = color,
            error = Color.Red,
            onPrimary = color,
            onSecondary = color,
            onBackground = Color.White,
            onSurface = Color.White,
            onError = Color.White,
            isLight = false,
        ),
        typography = MaterialTheme.typography.copy(
            h3 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
            h6 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
            subtitle1 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
            subtitle2 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
            body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
            button = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
            caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
        ),
        shapes = Shapes(
            small = RoundedCornerShape(8),
            medium = RoundedCornerShape(16),
            large = RoundedCornerShape(24),
        ),
    ) {
        // Replaces any lower alpha that an enclosing scope provided, so white text and icons on
        // the section color draw fully opaque.
        CompositionLocalProvider(LocalContentAlpha provides 1f) {
            content()
        }
    }
}

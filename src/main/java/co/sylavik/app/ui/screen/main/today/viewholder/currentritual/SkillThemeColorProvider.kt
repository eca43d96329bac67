package co.sylavik.app.ui.screen.main.today.viewholder.currentritual

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours a skill's theme gives the current ritual card: its primary colour. */
data class SkillThemeData(val primary: Color)

/** A colour at 20 % opacity (the track under a progress in the skill's colour). */
val Color.twenty: Color
    get() = copy(alpha = 0.2f)

private val LocalSkillTheme = staticCompositionLocalOf { SkillThemeData(Color.Black) }

/** The skill theme that the content of [SkillThemeColorProvider] is drawn in. */
object SkillThemeColorProvider {
    val current: SkillThemeData
        @Composable get() = LocalSkillTheme.current
}

/** Draws [content] in the skill theme [data]; it reads the theme as SkillThemeColorProvider.current. */
@Composable
fun SkillThemeColorProvider(data: SkillThemeData, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalSkillTheme provides data) {
        content()
    }
}

/*
 * Draws a clickable streak chip whose background, fire icon and count text all change with a
 * StreakCounterState. StreakCounter collects state from an MVI host and passes it to
 * StreakCounterContent. That composable picks the background color and lays out AnimatedIcon next
 * to StreakCounterText. Clicks go to the host as an OpenStreakCalendar action, and the caller's
 * onClick runs only when the host answers with the open-calendar event. Most transitions wait
 * between one and two seconds, so after each update the icon, number and colors change in a staged
 * order. When the highlighted flag flips, the colors snap instead of fading.
 */
package app.ui.streak

import action.StreakCounterAction
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.sylavik.app.R
import kotlinx.coroutines.delay
import mvi.compose.CollectEffects as CollectEvents
import mvi.compose.collectState
import app.streak.StreakCounterInitializer
import app.streak.StreakCounterState
import app.streak.StreakEvent
import streakcounter.StreakIcon
import text.withColor
import app.theme.DlsTheme

/**
 * Both fades last 400 ms after a 1400 ms delay, the same timing as the vertical slides they are
 * added to, so each number slides and fades as one motion.
 */
val fadeEnter = fadeIn(animationSpec = tween(durationMillis = 400, delayMillis = 1400))
val fadeExit = fadeOut(animationSpec = tween(durationMillis = 400, delayMillis = 1400))

@Composable
fun AnimatedIcon(state: StreakCounterState) {
    // Raised briefly by the effect below; while true, the scale target is 1.1 unless the icon is
    // INACTIVE.
    var bounce by remember { mutableStateOf(false) }

    // Keyed on the whole state, so every new state value restarts the timeline and cancels any
    // sequence still running. For a non-freeze icon the bounce lasts from 1000 ms to 1500 ms; for
    // FREEZE it lasts from 1000 ms to 2300 ms.
    LaunchedEffect(state) {
        delay(1000L)
        bounce = true
        delay(
            if (state.streakIcon() == StreakIcon.FREEZE) {
                1300L
            } else {
                500L
            },
        ) // the freeze icon stays enlarged longer
        bounce = false
    }

    // bounce animation
    val scale =
        animateFloatAsState(
            targetValue = if (bounce && state.streakIcon() != StreakIcon.INACTIVE) 1.1f else 1f,
            label = "streak icon scale",
            animationSpec = spring(dampingRatio = 0.3f, stiffness = 1000f),
        )

    // alert transitions
    val alertAlpha =
        animateFloatAsState(
            targetValue = if (state.streakIcon() == StreakIcon.ALERT) 1f else 0f,
            label = "streak icon alert alpha",
            animationSpec =
                tween(
                    durationMillis = 100,
                    delayMillis = if (state.streakIcon() == StreakIcon.ALERT) 2_000 else 500,
                ),
        )

    // Keyed on the whole state, so even a count-only change cross-fades the icon: a linear 400 ms
    // fade after 1200 ms. scale and alertAlpha come from the outer state, so outgoing and incoming
    // content share the same current values. SizeTransform without clipping keeps the content
    // visible while the box resizes between 32 and 24 dp.
    AnimatedContent(
        targetState = state,
        transitionSpec = {
            ContentTransform(
                fadeIn(animationSpec = tween(400, 1200, LinearEasing)),
                fadeOut(animationSpec = tween(400, 1200, LinearEasing)),
            ) using SizeTransform(clip = false)
        },
        label = "streak icon fade",
    ) { targetState: StreakCounterState ->
        Box {
            // smaller icon once the count has four digits
            val iconSize =
                if (targetState.count() < 1000) {
                    // For example, a count of 999 keeps the 32 dp icon, and 1000 switches to 24
                    // dp.
                    32
                } else {
                    24
                }

            // Main fire icon with bounce
            val fireModifier =
                Modifier
                    .size(iconSize.dp)
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                    )

            // Read from targetState, not state, so the outgoing content keeps its old icon while
            // it fades out.
            val streakIcon: StreakIcon = targetState.streakIcon()
            // The else branch covers INACTIVE and any other icon value.
            val iconRes =
                when (streakIcon) {
                    StreakIcon.ACTIVE -> R.drawable.ic_streak_fire_active
                    StreakIcon.FREEZE -> R.drawable.ic_streak_fire_freeze
                    StreakIcon.SILVER -> R.drawable.ic_streak_fire_silver
                    StreakIcon.GOLD -> R.drawable.ic_streak_fire_gold
                    StreakIcon.ALERT -> R.drawable.ic_streak_fire_alert
                    else -> R.drawable.ic_streak_fire_inactive
                }

            // The bounce is applied through graphicsLayer, so the enlarged icon draws bigger
            // without changing the Row's layout.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = fireModifier,
            )

            // alert exclamation icon
            val alertModifier =
                Modifier
                    .size(iconSize.dp)
                    .alpha(alertAlpha.value)

            // Stacked over the fire icon at the same size in the Box. It shows only through
            // alertAlpha: when the state turns ALERT it fades in over 100 ms after a 2000 ms
            // delay, and it fades out 500 ms after leaving ALERT.
            Image(
                painter = painterResource(R.drawable.ic_streak_fire_alert_exclamation_mark),
                contentDescription = null,
                modifier = alertModifier,
            )
        }
    }
}

@Composable
fun StreakCounterText(
    modifier: Modifier,
    state: StreakCounterState,
    isHighlighted: Boolean,
    snap: Boolean,
) {
    // When highlighted, only ALERT keeps its strong streak text color, and every other icon uses
    // the surface color.
    val textColor =
        if (isHighlighted) {
            when (state.streakIcon()) {
                StreakIcon.ALERT -> DlsTheme.colors.streak.textStrong
                else -> DlsTheme.colors.surface
            }
        } else {
            when (state.streakIcon()) {
                StreakIcon.ACTIVE -> DlsTheme.colors.active.text
                StreakIcon.FREEZE -> DlsTheme.colors.freeze.text
                StreakIcon.SILVER -> DlsTheme.colors.neutral.textStrong
                StreakIcon.GOLD -> DlsTheme.colors.gold.text
                StreakIcon.ALERT -> DlsTheme.colors.streak.textStrong
                else -> DlsTheme.colors.neutral.textMuted
            }
        }

    // With snap, SnapSpec(0) jumps straight to the new color. Otherwise a 200 ms linear tween
    // starts after 1200 ms when the new icon is INACTIVE, and after 1600 ms otherwise, which lands
    // inside the 1400–1800 ms number slide.
    val animatedTextColor =
        animateColorAsState(
            targetValue = textColor,
            label = "streak text color",
            animationSpec =
                if (snap) {
                    SnapSpec(0)
                } else {
                    tween(200, if (state.streakIcon() == StreakIcon.INACTIVE) 1200 else 1600, LinearEasing)
                },
        )

    // Keyed on the count only, so a change of icon alone recolors the text without sliding it.
    AnimatedContent(
        targetState = state.count(),
        modifier = modifier,
        transitionSpec = {
            // a lower count comes in from the top, a higher one from the bottom
            val transform: ContentTransform
            if (initialState > targetState) {
                // For example, going from 5 to 4: the 4 enters from above (offset -height) and the
                // 5 leaves downward.
                val enter =
                    slideInVertically(
                        tween(durationMillis = 400, delayMillis = 1400),
                    ) { height -> -height } + fadeEnter
                val exit =
                    slideOutVertically(
                        tween(durationMillis = 400, delayMillis = 1400),
                    ) { height -> height } + fadeExit
                transform = ContentTransform(enter, exit)
            } else {
                // Counts that rise take this branch: the new number enters from below and the old
                // one leaves upward.
                val enter =
                    slideInVertically(
                        tween(durationMillis = 400, delayMillis = 1400),
                    ) { height -> height } + fadeEnter
                val exit =
                    slideOutVertically(
                        tween(durationMillis = 400, delayMillis = 1400),
                    ) { height -> -height } + fadeExit
                transform = ContentTransform(enter, exit)
            }
            transform using SizeTransform(clip = false)
        },
        label = "streak counter text",
    ) {
        // it is the count held by this content slot, so a leaving number keeps showing its old
        // value until it is gone.
        Text(
            text = it.toString(),
            textAlign = TextAlign.Center,
            style =
                DlsTheme.typography.subheadline
                    .withColor(animatedTextColor.value)
                    .copy(
                        fontSize =
                            when {
                                // For example, 99 renders at 20 sp, 100 at 16 sp and 1000 at 14
                                // sp.
                                it < 100 -> 20.sp
                                it < 1000 -> 16.sp
                                else -> 14.sp
                            },
                    ),
        )
    }
}

@Composable
fun StreakCounter(
    mviHost: StreakCounterInitializer,
    highlighted: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A delegated read, so this composable recomposes on every state the host emits.
    val stateValue by mviHost.collectState()

    // Forwards the open-calendar event to the caller.
    mviHost.CollectEvents { event: StreakEvent ->
        if (event == StreakEvent.Navigation.OPEN_STREAK_CALENDAR) {
            // Every other event is ignored here.
            onClick()
        }
    }

    // A tap dispatches the action to the host instead of calling onClick directly. The caller's
    // onClick then runs only if the host replies with OPEN_STREAK_CALENDAR.
    StreakCounterContent(
        stateValue,
        highlighted,
        onClick = { mviHost.dispatchAction(StreakCounterAction.OpenStreakCalendar()) },
    )
}

@Composable
fun StreakCounterContent(
    state: StreakCounterState,
    highlighted: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Remembers the highlighted value seen last, so the next composition can tell that the flag
    // has flipped.
    var visible by remember { mutableStateOf(highlighted) }

    // When the highlighted flag itself changes, the colors snap instead of animating.
    val invisibleToVisible = highlighted != visible
    // This is true in the one composition where highlighted differs from the remembered value, in
    // either direction. Writing visible here makes later compositions read false, so only that
    // frame snaps.
    if (invisibleToVisible) {
        visible = highlighted
    }

    // When highlighted, ALERT keeps its strong background, and every other icon uses the surface
    // color at 40% alpha.
    val backgroundColor =
        if (highlighted) {
            when (state.streakIcon()) {
                StreakIcon.ALERT -> DlsTheme.colors.streak.backgroundStrong
                else -> DlsTheme.colors.surface.copy(alpha = 0.4f)
            }
        } else {
            when (state.streakIcon()) {
                StreakIcon.ACTIVE -> DlsTheme.colors.active.background
                StreakIcon.FREEZE -> DlsTheme.colors.freeze.background
                StreakIcon.SILVER -> DlsTheme.colors.neutral.backgroundMuted
                StreakIcon.GOLD -> DlsTheme.colors.gold.background
                StreakIcon.ALERT -> DlsTheme.colors.streak.backgroundStrong
                else -> DlsTheme.colors.neutral.backgroundMuted
            }
        }

    // Uses the same delays as the text color, and snaps on the same frame, so the background and
    // text change together.
    val animatedBackgroundColor =
        animateColorAsState(
            targetValue = backgroundColor,
            label = "streak background color",
            animationSpec =
                if (invisibleToVisible) {
                    SnapSpec(0)
                } else {
                    tween(200, if (state.streakIcon() == StreakIcon.INACTIVE) 1200 else 1600, LinearEasing)
                },
        )

    // The outer 8 dp padding sits outside the clip, the click area and the background, so the
    // margin is neither filled nor tappable. Clipping before clickable and background keeps the
    // ripple and the fill inside the rounded shape. The 80x40 dp minimum size includes the inner
    // padding.
    Box(
        modifier =
            Modifier
                .padding(8.dp)
                .defaultMinSize(minWidth = 80.dp, minHeight = 40.dp)
                .clip(DlsTheme.shapes.rounded)
                .clickable(onClick = onClick)
                .background(animatedBackgroundColor.value)
                .padding(
                    start = 8.dp,
                    top = 4.dp,
                    end =
                        if (state.count() < 100) {
                            // Counts below 100 get 12 dp on the end side, and larger counts get 8
                            // dp.
                            12.dp
                        } else {
                            8.dp
                        },
                    bottom = 4.dp,
                ),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AnimatedIcon(state)
            // An 8 dp gap appears only for single-digit counts; from 10 upward the icon and the
            // number touch.
            Spacer(Modifier.width(if (state.count() < 10) 8.dp else 0.dp))
            // The weight lets the text fill the rest of the row. invisibleToVisible is passed as
            // snap so the text color jumps on the same frame as the background.
            StreakCounterText(Modifier.weight(1f), state, highlighted, invisibleToVisible)
        }
    }
}

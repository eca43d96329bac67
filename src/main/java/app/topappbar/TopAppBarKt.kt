/*
 * Renders a top app bar as two sibling elements: a surface holding the title, whose opacity
 * animates from a scrolled-over flag, and a transparent Material bar that carries the navigation
 * icon and the actions. HidingTopAppBar reads the flag from the app bar state and picks the
 * background color from it. A placement callback it attaches writes the bar's bottom edge back
 * into that state. A change of the flag therefore recomposes the bar, which retargets the fade.
 */
package app.topappbar

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The state must be a FadingTopAppBarState, or the placement callback throws on the first layout.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun HidingTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(containerColor),
    actionIconColor: Color = contentColor,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    appBarState: TopAppBarState,
    // The bar's background while it is shown over the scrolled content, and while it is not.
    collapsedContainerColor: Color = containerColor,
    expandedContainerColor: Color = containerColor,
) {
    // The caller's modifier, with the placement callback added, is applied to both inner elements,
    // so each one reports its own bottom edge when placed.
    TopAppBarContent(
        title = title,
        modifier = modifier.onGloballyPositioned(UpdateAnchorOnPlacedMax(appBarState)),
        navigationIcon = navigationIcon,
        actions = actions,
        containerColor = if (appBarState.scrolledVisible.value) collapsedContainerColor else expandedContainerColor,
        contentColor = contentColor,
        actionIconColor = actionIconColor,
        elevation = elevation,
        scrolledVisible = appBarState.scrolledVisible.value,
    )
}

/**
 * Stateless body: scrolledVisible alone decides the fade target and the icon color.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun TopAppBarContent(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon:  @Composable (() -> Unit)? = null,
    actions:  @Composable RowScope.() -> Unit = {},
    containerColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(containerColor),
    actionIconColor: Color = contentColor,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    scrolledVisible: Boolean,
) {
    // The navigation icon and the actions use actionIconColor while scrolled over, and
    // contentColor otherwise.
    val navigationIconContentColor =
        if(scrolledVisible) actionIconColor else contentColor
    val density = LocalDensity.current
    // The status bar inset in pixels is converted to dp. A 72 px inset at density 3 gives 24 dp,
    // so the surface is 80 dp tall.
    val topInsetsPadding = WindowInsets.statusBars.getTop(density)
    val topPaddingValue = with(density) {
        topInsetsPadding.toDp()
    }
    // The background with the title fades in while the app bar is scrolled over its anchor.
    val targetAlpha by derivedStateOf { if (scrolledVisible) 1f else 0f }
    // Eases between 0 and 1 over 150 ms. At 0 the surface and its title are invisible but still
    // take up space.
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(150),
    )
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp + topPaddingValue)
            .graphicsLayer(alpha = alpha),
        color = containerColor,
        elevation = elevation,
    ) {
        Box(
            modifier = Modifier.statusBarsPadding().fillMaxSize(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The 72 dp start padding keeps the title clear of the navigation icon slot of the bar
            // drawn after it.
            Box(modifier = Modifier.padding(start = 72.dp)) {
                ProvideTextStyle(MaterialTheme.typography.h6) {
                    // High content alpha and actionIconColor apply to the title only, not to the
                    // icons.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.high,
                        LocalContentColor provides actionIconColor,
                    ) {
                        title()
                    }
                }
            }
        }
    }
    // The empty title, transparent background and zero elevation leave only the icons and actions
    // visible. The top padding puts them below the status bar, while the surface reaches behind
    // it.
    TopAppBar(
        title = {},
        modifier = modifier.fillMaxWidth(1f).padding(top = topPaddingValue),
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = Color.Transparent,
        contentColor = navigationIconContentColor,
        elevation = 0.dp,
    )
}

/**
 * Remembered once per call site and typed as FadingTopAppBarState, the only state the placement
 * callbacks accept.
 */
@Composable
fun rememberHidingTopAppBarState(): FadingTopAppBarState {
    return remember {
        FadingTopAppBarState()
    }
}

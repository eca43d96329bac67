/*
 * Renders a choice-list step in Compose from a GoalStepBase state: a counter row, a title with an
 * optional subtitle, a scrollable list of choice rows and an optional bottom button.
 * BravoFenMultiChoiceScreenSubscribed collects state and side effects from a Presenter and draws
 * the content inside ThemedContent. Every user action goes to a ChoiceSink: tapping a row or its
 * toggle calls addOption with that choice, and the button calls clear. The composables keep no
 * state of their own; checked marks and counts are read from the choices, so a tap shows only once
 * a new state is emitted. Colors arrive as strings and are converted with parseColor where they
 * are used.
 */
package app.bravofen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.goal.BravoFen
import app.goal.BravoFenBase
import app.goal.GoalStepBase
import app.goal.GoalStepMultiChoiceState
import goal.GoalSideEffect
import app.mvi2.Presenter
import mvi.compose.CollectEffects as CollectSideEffects
import mvi.compose.collectState
import app.theme.HexColorProvider as DlsColorResolver
import app.theme.DlsTheme
import app.theme.ThemedContent
import app.util.parseColor
import co.sylavik.app.R

// Bottom call-to-action area with the continue button.
@Composable
private fun ChoiceCard(state: GoalStepBase, listener: ChoiceSink) {
    // The button's colors come from the state, not the theme; only its shape comes from DlsTheme.
    val ctaColor = parseColor(state.ctaBackgroundColor)
    val ctaTextColor = parseColor(state.ctaColor)
    val shape = DlsTheme.shapes.medium

    // Only the top corners are rounded.
    Column(
        Modifier
            .clip(shape.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))
            .background(parseColor(state.ctaContainerColor))
    ) {
        // While isCtaEnabled is false, the same colors are faded rather than replaced: the content
        // drops to 60% alpha and the background to 30%, so an opaque button color shows at 0.3
        // alpha over the container color.
        Button(
            onClick = { listener.clear() },
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(dimensionResource(R.dimen.spacing_m))
                .height(50.dp),
            enabled = state.isCtaEnabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ctaColor,
                contentColor = ctaTextColor,
                disabledContentColor = ctaTextColor.copy(alpha = 0.6f),
                disabledBackgroundColor = ctaColor.copy(alpha = 0.3f),
            ),
        ) {
            // The button holds only this arrow icon and no text.
            Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
        }
    }
}

// Radio button for single choice steps, checkbox for multiple choice steps.
@Composable
private fun ChoiceToggle(
    modifier: Modifier,
    type: Boolean,
    choice: BravoFenBase,
    listener: ChoiceSink,
    color: Color,
) {
    // True means single choice, because ChoiceItem passes state.isSingleChoice through. Both
    // branches call addOption with the same choice, so whether a tap selects or toggles is left to
    // the sink.
    if (type) {
        // The same color is used for the selected and unselected states. The caller passes the
        // screen background color here.
        RadioButton(
            selected = choice.isChecked,
            onClick = { listener.addOption(choice) },
            modifier = modifier,
            colors = RadioButtonDefaults.colors(selectedColor = color, unselectedColor = color),
        )
    } else {
        Checkbox(
            checked = choice.isChecked,
            onCheckedChange = { listener.addOption(choice) },
            modifier = modifier,
            colors = CheckboxDefaults.colors(
                checkedColor = color,
                uncheckedColor = color,
                checkmarkColor = Color.White,
            ),
        )
    }
}

@Composable
fun ColumnScope.Choices(
    state: GoalStepBase,
    color: Color,
    listener: ChoiceSink,
) {
    // weight with fill = false lets the list be shorter than the space left, so a short list stays
    // centered with the header. A list longer than that space scrolls while the header stays in
    // place.
    Column(
        Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = dimensionResource(R.dimen.spacing_m))
            .verticalScroll(rememberScrollState())
            .weight(1f, fill = false)
    ) {
        for (choice in state.choices) {
            ChoiceItem(type = state.isSingleChoice, color = color, choice = choice, listener = listener)
        }
        // Keeps a gap after the last row inside the scrolling area.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_m)))
    }
}

@Composable
fun MultiChoiceContent(state: GoalStepBase, listener: ChoiceSink) {
    val dlsBackgroundColor = parseColor(state.backgroundColor)

    // The counter sits at the top, the weighted middle column takes the height that is left, and
    // the button area ends up at the bottom.
    Column(Modifier.fillMaxSize().background(dlsBackgroundColor)) {
        ChoiceCounter(state)
        Column(
            modifier = Modifier.weight(1f).fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            ChoiceHeader(state)
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_s)))
            // The screen background color becomes the toggle color in every row.
            Choices(state, dlsBackgroundColor, listener)
        }
        // With isHideCta set, the whole button area is left out, not just disabled.
        if (!state.isHideCta) {
            ChoiceCard(state, listener)
        }
    }
}

@Composable
fun BravoFenMultiChoiceScreenSubscribed(
    mviHost: Presenter<GoalStepBase, GoalSideEffect>,
    listener: ChoiceSink,
    sideEffectListener: (GoalSideEffect) -> Unit,
) {
    // Reading through the delegate means each new state from the presenter recomposes the screen.
    val state by collectState(mviHost)

    // Each side effect is forwarded unchanged; this screen does not act on any of them.
    CollectSideEffects(mviHost) { sideEffect ->
        sideEffectListener(sideEffect)
    }
    ThemedContent {
        MultiChoiceContent(state, listener)
    }
}

@Composable
private fun ChoiceItem(type: Boolean, color: Color, choice: BravoFenBase, listener: ChoiceSink) {
    // Checked rows use the heavy brand color and ignore the choice's own background color.
    val color2 = if (choice.isChecked) DlsTheme.colors.brandSwatch().heavy else parseColor(choice.backgroundColor)
    // Only unchecked rows are faded: with an opacity of 0.5, the choice's background shows at half
    // alpha, while a checked row stays fully opaque.
    val dlsSkyBlue = if (!choice.isChecked) color2.copy(alpha = choice.opacity) else color2
    Box(
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.spacing_xxs))
            .fillMaxWidth()
            .background(dlsSkyBlue, DlsTheme.shapes.medium)
            .clickable {
                // Tapping anywhere on the row sends the same addOption call as the toggle, so both
                // paths lead to one sink call.
                listener.addOption(choice)
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = dimensionResource(R.dimen.spacing_xxs)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 48dp square keeps the text aligned in the same place for radio buttons and
            // checkboxes.
            ChoiceToggle(
                modifier = Modifier.width(48.dp).height(48.dp),
                type = type,
                choice = choice,
                listener = listener,
                color = color
            )
            Text(
                text = choice.name,
                color = parseColor(choice.nameColor),
                style = DlsTheme.typography.body,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        top = dimensionResource(R.dimen.spacing_m),
                        bottom = dimensionResource(R.dimen.spacing_m),
                        start = dimensionResource(R.dimen.spacing_xxs),
                        end = dimensionResource(R.dimen.spacing_m)
                    )
            )
        }
    }
}

// Shows "selected/total" for multiple choice steps.
@Composable
private fun ChoiceCounter(state: GoalStepBase) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .statusBarsPadding()
            .padding(end = dimensionResource(R.dimen.spacing_m))
            .height(56.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Single choice steps leave the box empty, but it keeps its 56dp height, so the header
        // does not move between the two kinds of step.
        if (!state.isSingleChoice) {
            // With 2 of 5 choices checked, the text reads "2/5".
            val choiceText = state.choices.count { it.isChecked }
            Text(
                text = "${ choiceText }/${ state.choices.size }",
                color = parseColor(state.titleColor),
                style = DlsTheme.typography.caption
            )
        }
    }
}

@Composable
private fun ChoiceHeader(state: GoalStepBase) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                top = dimensionResource(R.dimen.spacing_m),
                start = dimensionResource(R.dimen.spacing_xl),
                end = dimensionResource(R.dimen.spacing_xl)
            )
    ) {
        Text(
            state.title,
            color = parseColor(state.titleColor),
            style = DlsTheme.typography.headline
        )
        // The subtitle Text is added only when the subtitle string is not empty, so no blank line
        // is left under the title.
        if (state.subtitle.isNotEmpty()) {
            Text(
                state.subtitle,
                color = parseColor(state.subtitleColor),
                style = DlsTheme.typography.subtitle
            )
        }
    }
}

/**
 * Here selected sets the initial checked state, not single or multiple choice; progress is the
 * choice's opacity.
 */
@Composable
fun createChoiceViewModel(name: String, selected: Boolean = false,
                          progress: Float = 1f): BravoFen {
    // Each call builds its choice on a new color resolver.
    val choice = BravoFenBase.create(DlsColorResolver())
    return BravoFen.Builder(choice).apply {
        this.name = name
        // Every choice made here gets the same value, so choices can only be told apart by name.
        value = "value1"
        this.opacity = progress
        isChecked = selected
    }.build()
}

// Choice target for the previews: taps change nothing.
object PreviewChoiceSink : ChoiceSink {
    override fun clear() {}
    override fun addOption(option: BravoFenBase) {}
}

@Composable
fun createChoiceListState(): GoalStepMultiChoiceState.Builder {
    // Returns the Builder rather than a built state, so the caller can set the choices and other
    // fields before calling build.
    return GoalStepMultiChoiceState.Builder(GoalStepBase.create(DlsColorResolver()))
}

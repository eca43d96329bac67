/*
 * Renders the body measurement step from the view model's state flow, and each new state
 * recomposes the column. Taps go back to the view model through selectUnit, selectWeight,
 * selectHeight and submit. The shown numbers come from its shownWeight and shownHeight. The weight
 * picker is always drawn, and the height picker only in WEIGHT_HEIGHT mode.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.sylavik.app.R
import colorutil.parseOrDefault
import model.BodyMeasurementMode
import model.BodyMeasurementState
import viewmodel.BodyMeasurementViewModel

/**
 * The body measurement step: a header, the metric/imperial switch, a weight picker (and a height
 * picker when the mode asks for both) and the step's button, which reports the shown values.
 */
@Composable
fun BodyMeasurementContent(viewModel: BodyMeasurementViewModel) {
    val current by viewModel.state.collectAsState()
    // A null state draws nothing at all, not even the background, until the view model emits one.
    val state = current ?: return
    val entry = state.entry
    // Any mode other than WEIGHT_HEIGHT gives the weight-only layout.
    val withHeight = state.mode == BodyMeasurementMode.WEIGHT_HEIGHT
    Column(
        modifier = Modifier.fillMaxSize().background(state.backgroundColor).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header and picker titles are picked from the entry by mode, and missing titles show
        // as empty text.
        val header = if (withHeight) entry.combinedViewHeaderTitle else entry.weightViewHeaderTitle
        Text(text = header.orEmpty(), color = state.textColor)
        UnitSwitch(state, viewModel)
        val weightValues = state.weightValues
        // In weight-only mode the title is empty, so NumberPicker draws no title line.
        NumberPicker(
            title = if (withHeight) entry.combinedViewWeightPickerTitle.orEmpty() else "",
            value = viewModel.shownWeight(state),
            values = weightValues,
            unit = state.selection.weightUnit,
            textColor = state.textColor,
            onPick = viewModel::selectWeight
        )
        if (withHeight) {
            NumberPicker(
                title = entry.combinedViewHeightPickerTitle.orEmpty(),
                value = viewModel.shownHeight(state),
                values = state.heightValues,
                unit = state.selection.heightUnit,
                textColor = state.textColor,
                onPick = viewModel::selectHeight
            )
        }
        // submit takes no arguments, so the values it sends are the ones the view model holds from
        // earlier picks.
        Row(modifier = Modifier.fillMaxWidth().background(state.ctaBackgroundColor).padding(16.dp)) {
            Button(
                onClick = viewModel::submit,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = state.ctaButtonBackgroundColor,
                    contentColor = state.ctaButtonTitleColor
                )
            ) {
                Text(text = entry.ctaButtonTitle.orEmpty(), color = state.ctaButtonTitleColor)
            }
        }
    }
}

@Composable
private fun UnitSwitch(state: BodyMeasurementState, viewModel: BodyMeasurementViewModel) {
    // Both segment labels share this one color, and the label of the unit not in use is drawn at
    // half alpha.
    val titleColor = parseOrDefault(state.textColor, state.entry.segmentControlTitleColor)
    Row(
        modifier = Modifier.background(state.segmentControlBackgroundColor),
        horizontalArrangement = Arrangement.Center
    ) {
        // false picks metric and true picks imperial, and the label of the current unit is drawn
        // at full color.
        TextButton(onClick = { viewModel.selectUnit(false) }) {
            Text(
                text = stringResource(R.string.body_measurement_metric),
                color = if (state.isImperial) titleColor.copy(alpha = 0.5f) else titleColor
            )
        }
        TextButton(onClick = { viewModel.selectUnit(true) }) {
            Text(
                text = stringResource(R.string.body_measurement_imperial),
                color = if (state.isImperial) titleColor else titleColor.copy(alpha = 0.5f)
            )
        }
    }
}

/** A picker over [values]: the shown value with its unit between a step down and a step up. */
@Composable
private fun NumberPicker(
    title: String,
    value: Int,
    values: List<Int>,
    unit: String,
    textColor: Color,
    onPick: (Int) -> Unit
) {
    if (title.isNotEmpty()) {
        Text(text = title, color = textColor)
    }
    // indexOf gives -1 when value is not in values, and the click guards below then make both
    // buttons do nothing.
    val index = values.indexOf(value)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The minus button picks the previous entry: with values [60, 61, 62] and value 61 it
        // picks 60, and at index 0 it is disabled.
        TextButton(onClick = { if (index > 0) onPick(values[index - 1]) }, enabled = index > 0) {
            Text(text = "-", color = textColor)
        }
        Text(text = "$value $unit", color = textColor)
        // The plus button picks the next entry; on the last one (index size - 1), both its enabled
        // flag and the range guard stop it.
        TextButton(onClick = { if (index in 0 until values.size - 1) onPick(values[index + 1]) }, enabled = index < values.size - 1) {
            Text(text = "+", color = textColor)
        }
    }
}

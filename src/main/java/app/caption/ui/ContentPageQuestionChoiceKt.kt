/*
 * Renders a question as a title over a list of choice rows spaced 8 dp apart, using checkboxes
 * when the question allows multiple answers and radio buttons otherwise. A tap on a row, a
 * checkbox change and a radio click all end in handlers.onChoiceClick with the choice id. The
 * composable keeps no selection state of its own and reads it back through isSelected() for each
 * row's background, control and label color.
 */
package app.caption.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.contentpage.ChoiceHandlers
import content.question.ContentPageQuestion
import app.theme.DlsTheme

/**
 * The opt-in is needed for LocalMinimumInteractiveComponentEnforcement, used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showQuestionChoice(
    contentPageQuestionChoice: ContentPageQuestion,
    handlers: ChoiceHandlers,
) {

    Column {
        // title!! throws NullPointerException if the question has no title.
        Text(
            contentPageQuestionChoice.title!!,
            modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
            color = DlsTheme.colors.grey.night,
            style = DlsTheme.typography.body
        )

        // Read once, so every row in this question uses the same kind of control.
        val isMultipleAnwsers = contentPageQuestionChoice.isMultipleChoice

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (choice in contentPageQuestionChoice.choices) {
                // A selected row gets the brand light fill and an unselected one fair grey; the
                // label color further down follows the same test.
                val choiceColor =
                    if (choice.isSelected()) DlsTheme.colors.brandSwatch().light else DlsTheme.colors.grey.fair

                // clip comes before background and clickable, so both the fill and the touch
                // feedback follow the card shape. The end padding comes after clickable, so it
                // still counts as part of the tappable row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(DlsTheme.shapes.card)
                        .background(choiceColor)
                        .clickable {
                            // Tapping anywhere on the row reports the same id as tapping its
                            // control, so both paths reach the handler identically.
                            handlers.onChoiceClick(choice.id())
                        }
                        .padding(end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Drops the enforced minimum touch size so the controls keep their own padding
                    if (isMultipleAnwsers) {
                        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                            // Clipping to a circle before padding bounds the checkbox to a circle
                            // that includes its 16 dp padding. A checked box is filled brand heavy
                            // with a surface-colored mark, and an unchecked box uses the surface
                            // color.
                            Checkbox(
                                checked = choice.isSelected(),
                                onCheckedChange = ChoiceSelectedHandler(handlers, choice),
                                modifier = Modifier.clip(DlsTheme.shapes.circle).padding(16.dp),
                                colors = CheckboxDefaults.colors(
                                    checkmarkColor = DlsTheme.colors.surface,
                                    checkedColor = DlsTheme.colors.brandSwatch().heavy,
                                    uncheckedColor = DlsTheme.colors.surface,
                                ),
                            )
                        }
                    } else {
                        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                            // A selected radio button uses brand dark and an unselected one the
                            // surface color, with 16 dp padding like the checkbox.
                            RadioButton(
                                selected = choice.isSelected(),
                                onClick = ChoiceClickHandler(handlers, choice),
                                modifier = Modifier.padding(16.dp),
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = DlsTheme.colors.brandSwatch().dark,
                                    unselectedColor = DlsTheme.colors.surface
                                )
                            )
                        }
                    }

                    // choice.title!! throws NullPointerException when a choice lacks a title. The
                    // label's 16 dp vertical padding matches the control's, so rows keep one
                    // height whichever control is shown.
                    Text(
                        choice.title!!,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(vertical = 16.dp),
                        color = if (choice.isSelected()) DlsTheme.colors.brandSwatch().dark else DlsTheme.colors.grey.dark,
                        style = DlsTheme.typography.label
                    )
                }
            }
        }
    }
}

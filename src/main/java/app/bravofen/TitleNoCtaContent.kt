/*
 * Previews a single-choice step with a title, a colored subtitle and three options, the third
 * preselected, with its call-to-action hidden.
 */
package app.bravofen

import androidx.compose.runtime.Composable
import app.goal.GoalStepMultiChoiceState

private val TitleNoCtaContent = @Composable {
    val builder = createChoiceListState()
    // The cast gives access to isSingleChoice and hideCta; a builder of another type would throw
    // ClassCastException here.
    val stateBuilder = builder as GoalStepMultiChoiceState.Builder
    builder.title = "title (no CTA)"
    builder.subtitle = "subtitle"
    builder.subtitleColor = "#e6ffffff"
    stateBuilder.isSingleChoice = true
    stateBuilder.hideCta = true

    builder.setChoices(
        listOf(
            createChoiceViewModel(name = "name1"),
            createChoiceViewModel(name = "name2"),
            createChoiceViewModel(name = "name3", selected = true),
        )
    )

    MultiChoiceContent(
        state = builder.build(),
        listener = PreviewChoiceSink
    )
}

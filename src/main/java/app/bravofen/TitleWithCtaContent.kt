/*
 * Previews a single-choice step with its call-to-action enabled, the first option at half progress
 * and the third preselected.
 */
package app.bravofen

import androidx.compose.runtime.Composable
import app.goal.GoalStepMultiChoiceState

private val TitleWithCtaContent = @Composable {
    val builder = createChoiceListState()
    val stateBuilder = builder as GoalStepMultiChoiceState.Builder
    builder.title = "title (with CTA)"
    builder.subtitle = "subtitle"
    builder.subtitleColor = "#e6ffffff"
    stateBuilder.isSingleChoice = true
    // Sets ctaEnabled where the no-CTA preview sets hideCta; the same unchecked cast above makes
    // this possible.
    stateBuilder.ctaEnabled = true

    builder.setChoices(
        listOf(
            createChoiceViewModel(name = "name1", progress = 0.5f),
            createChoiceViewModel(name = "name2"),
            createChoiceViewModel(name = "name3", selected = true),
        )
    )

    MultiChoiceContent(
        state = builder.build(),
        listener = PreviewChoiceSink
    )
}

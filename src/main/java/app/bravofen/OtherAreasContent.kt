/*
 * Builds preview content for a multi-choice step about other areas to improve. It sets a title and
 * subtitle on a choice-list builder, fills it with eleven sample choices, and renders the built
 * state through MultiChoiceContent with PreviewChoiceSink as listener.
 */
package app.bravofen

import androidx.compose.runtime.Composable

private val OtherAreasContent = @Composable {
    val builder = createChoiceListState()
    builder.title = "Any other areas you would like to improve?"
    builder.subtitle = "(Select all that fit)"

    // The samples mix selected and unselected rows, a repeated name, half progress (0.5f) on two
    // rows and several long names, so one preview shows many row variants.
    builder.setChoices(
        listOf(
            createChoiceViewModel(name = "Boost self-appreciation"),
            createChoiceViewModel(name = "Build a consistent health routine", selected = true),
            createChoiceViewModel(
                name = "Build a consistent health routine",
                selected = true,
                progress = 0.5f
            ),
            createChoiceViewModel(
                name = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor",
                progress = 0.5f
            ),
            createChoiceViewModel(name = "Change my thought patterns"),
            createChoiceViewModel(name = "Ut enim ad minim veniam, quis nostrud"),
            createChoiceViewModel(name = "Quitting a bad habit"),
            createChoiceViewModel(
                name = "Ut enim ad minim veniam, quis nostrud Ut enim ad minim veniam, quis nostrud"
            ),
            createChoiceViewModel(name = "Improve my self-care 1"),
            createChoiceViewModel(name = "Improve my self-care 2"),
            createChoiceViewModel(name = "Improve my self-care 3"),
        )
    )

    // build() is called only after every setter, so the resulting state carries the title,
    // subtitle and choices set above.
    MultiChoiceContent(
        state = builder.build(),
        listener = PreviewChoiceSink
    )
}

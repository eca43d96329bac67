package extensions

import app.circles.items.CircleItemViewModel
import app.circles3.CirclesDiscoverSectionModel
import circlelist.CircleHeaderItem
import circlelist.CircleItemsSection

/**
 * One CircleItemsSection per section, in order; a circle is marked selected when its id is in
 * selectedCircleIds.
 */
fun buildItems(
    selectedCircleIds: Set<String>,
    sections: List<CirclesDiscoverSectionModel>
): List<CircleHeaderItem> = sections.map { section ->
    CircleItemsSection(
        section.title.orElse(null),
        section.subtitle.orElse(null),
        section.circles.map { circle ->
            CircleItemViewModel(circle.id, circle.name, selectedCircleIds.contains(circle.id), false)
        }
    )
}

package circlelist

import app.circles.items.CircleItemViewModel

/**
 * One section of the pick list: its optional title and subtitle and the circles it offers, each
 * with its own selection mark.
 */
data class CircleItemsSection(
    val title: String?,
    val subtitle: String?,
    val circles: List<CircleItemViewModel>
) : CircleHeaderItem

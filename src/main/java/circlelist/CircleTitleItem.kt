package circlelist

/**
 * The list's first row, showing how many circles to pick and what picking does.
 */
data class CircleTitleItem(val title: String, val description: String) : CircleHeaderItem

package circlelist

/**
 * A row of the pick-initial-circles list: the screen's title or a section of circles to pick.
 */
interface CircleHeaderItem

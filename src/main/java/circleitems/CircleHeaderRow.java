package circleitems;

/**
 * The header row of a circles list section; SwitchPredicate(7) and (8) pick it out of the rows.
 */
public class CircleHeaderRow implements CircleRow {
}

package circleitems;

/**
 * A row of a circles list: a header or a circle's own row.
 */
public interface CircleRow {
}

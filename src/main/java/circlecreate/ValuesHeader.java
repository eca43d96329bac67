package circlecreate;

import app.circle3.FullSpanItem;

/**
 * The header row of the circle values list (CircleCreateValueViewModel's items, bound to
 * layout_circle_create_value_header by callbacks3.CallbackDispatcher 18); it spans every column.
 */
public final class ValuesHeader implements FullSpanItem {
}

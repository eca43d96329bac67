package widgets;

/**
 * A list entry whose widget can be hidden and which the user can dismiss;
 * app.operation.PredicateFilter (case 6) drops the entry in either state.
 */
public interface WidgetState {
    Widget getWidget();

    boolean isDismissed();

    /** The widget the entry shows. */
    interface Widget {
        boolean isHidden();
    }
}

package tooltips;

/**
 * The home screen's tooltip helper, handed to the main activity and the home tabs by their
 * component; none of its callers calls a member of it yet.
 */
public class TooltipHelper {
}

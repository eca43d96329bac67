/*
 * Outcomes of a tab tooltip attempt, handled by NavigationTabsPresenter.onTooltipResult.
 */
package tabs;

public enum TooltipResult {
    SUCCESS,
    ALREADY_SELECTED,
    PRESENTING_ANOTHER_TOOLTIP,
    TAB_MISSING
}

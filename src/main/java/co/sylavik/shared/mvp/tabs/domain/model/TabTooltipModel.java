package co.sylavik.shared.mvp.tabs.domain.model;

/**
 * A tooltip shown over a navigation tab: its title, and whether the user may dismiss it.
 */
public abstract class TabTooltipModel {

    public abstract Tab tab();

    public abstract String title();

    public abstract boolean isDismissable();
}

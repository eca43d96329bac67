package sections;

/**
 * A side effect telling the screen to reload its sections (app.journal2.ActionRouter kind 6). It
 * carries no data: every instance means the same request.
 */
public final class SectionsRefreshAction {

    @Override
    public boolean equals(Object o) {
        return o instanceof SectionsRefreshAction;
    }

    @Override
    public int hashCode() {
        return SectionsRefreshAction.class.hashCode();
    }
}

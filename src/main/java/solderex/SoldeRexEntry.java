package solderex;

/**
 * One challenge shown in a challenge group.
 */
public abstract class SoldeRexEntry extends SoldeRexItem {
    public abstract String getImage();

    public abstract String getSequenceId();

    public abstract String getShareDeepLink();

    public abstract String getThemeColor();

    public abstract String getTitle();
}


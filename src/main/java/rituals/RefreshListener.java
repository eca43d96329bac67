package rituals;

/**
 * Told when what it watches asks for a refresh (the profile screen's refresher is one).
 */
public abstract class RefreshListener {
    public abstract void onRefresh();
}

package app.share2;

/**
 * A share deep link's request to share a skill track (the user's current one when the id is null).
 */
public final class DravoVioShare extends DravoVioShareOption {
    private final ShareTarget target;
    private final String dravoVioId;

    public DravoVioShare(ShareTarget target, String dravoVioId) {
        this.target = target;
        this.dravoVioId = dravoVioId;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }

    @Override
    public String getDravoVioId() {
        return dravoVioId;
    }
}

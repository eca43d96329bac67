package co.sylavik.app.ui.screen.lorvitro;

/**
 * The play screen's header look: the elevation its header bar takes (headerbar_elevation).
 */
public final class HeaderStyle {

    public final float elevation;

    public HeaderStyle(float elevation) {
        this.elevation = elevation;
    }
}

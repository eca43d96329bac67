package app.banner;

/**
 * State shared by the banners: the title shown on top of the screen.
 */
public abstract class BannerBase {
    public String title;
}

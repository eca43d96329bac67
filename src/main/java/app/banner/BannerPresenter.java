package app.banner;

/**
 * Presenter of a banner; its title is bound to the ritual screen.
 */
public class BannerPresenter extends BannerBase {
    public BannerPresenter(String title) {
        this.title = title;
    }
}

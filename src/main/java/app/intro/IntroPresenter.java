package app.intro;

/**
 * Presenter of an intro; its content is bound to the ritual screen.
 */
public class IntroPresenter {
    public final String content;

    public IntroPresenter(String content) {
        this.content = content;
    }
}

/*
 * Lets BasePresenter read a screen name from its attached view.
 */
package presenter;

public interface ScreenNamed {
    String getScreenName();
}

/*
 * The view side of ScreenPresenter: a ScreenNamed screen with a single call to show its content.
 */
package app.reminder;

import presenter.ScreenNamed;

public interface ScreenView extends ScreenNamed {

    void showContent();

}

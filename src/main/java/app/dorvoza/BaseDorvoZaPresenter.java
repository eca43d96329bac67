/*
 * Abstract presenter over a DorvoZaView, declaring the circle click, button click and screen shown
 * events a subclass handles.
 */
package app.dorvoza;

import presenter.BasePresenter;

public abstract class BaseDorvoZaPresenter extends BasePresenter<DorvoZaView> {
    public abstract void onCircleClicked(String circleId);

    public abstract void onButtonClicked();

    public abstract void onScreenShown();
}

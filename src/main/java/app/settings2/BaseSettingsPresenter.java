/*
 * Abstract presenter contract over a SettingsItemsView: subclasses supply loading, opening,
 * syncing and one integer setting update.
 */
package app.settings2;

import presenter.BasePresenter;

public abstract class BaseSettingsPresenter extends BasePresenter<SettingsItemsView> {

    public abstract void loadSettings();

    public abstract void openScreen();

    public abstract void syncSettings();

    public abstract void updateSetting(int daysUntilEnd);

}

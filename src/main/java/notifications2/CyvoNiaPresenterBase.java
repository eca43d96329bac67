/*
 * Abstract presenter for CyvoNiaView declaring the four user events a notifications presenter must
 * handle, the last taking a notification id.
 */
package notifications2;

import presenter.BasePresenter;

public abstract class CyvoNiaPresenterBase extends BasePresenter<CyvoNiaView> {

  public abstract void onInitialLoad2();

  public abstract void onRefresh();

  public abstract void onMarkAllAsRead2();

  public abstract void onMarkAsRead(String id);
}

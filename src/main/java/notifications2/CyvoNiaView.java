/*
 * Screen contract the notifications presenters drive: a loading indicator shown and hidden, a list
 * of items, a load error and an empty state.
 */
package notifications2;

import app.notifications.NotificationItem;
import presenter.ScreenNamed;

import java.util.List;

public interface CyvoNiaView extends ScreenNamed {
  void showLoading();

  void hideLoading();

  void showNotifications(List<? extends NotificationItem> items);

  void showLoadError();

  /** No notification to show. */
  void showEmptyState();
}

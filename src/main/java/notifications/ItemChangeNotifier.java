/*
 * Watches the Card table and turns each change into one key carrying the row id: type 2 for the
 * card callback (TodayRefreshObserver) or type 1 for the item callback (TodayActionCallbacks).
 */
package notifications;

import app.today2.TodayActionCallbacks;
import app.today2.TodayRefreshObserver;

import co.sylavik.shared.data.Card;

import com.yahoo.squidb.data.a_2;
import com.yahoo.squidb.data.b_2;

import java.util.Set;

public final class ItemChangeNotifier extends NotifierBase {
  public ItemChangeNotifier(TodayActionCallbacks itemCallback,
                     TodayRefreshObserver cardCallback) {
    super(Card.table, itemCallback, cardCallback);
  }

  @Override
  public boolean a(Set<NotificationKeyBase> result,
                      b_2.b_3 operation,
                      a_2 recordMap,
                      long cardId) {
    // operations 0 and 1 report a card once it is completed, operation 2 always reports a card
    switch (operation.ordinal()) {
      case 0:
      case 1:
        // A null record map, a map without the completion column, or a false value all count as
        // not completed.
        boolean completed = (recordMap != null &&
            recordMap.containsValue(Card.isCompletedColumn) &&
            recordMap.get(Card.isCompletedColumn));
        // Example: operation 1 with isCompleted true and id 42 adds key(2, "42"); the same change
        // with id 0 adds key(1, "0").
        if (completed && cardId != 0) {
          return result.add(new NotificationKey(2, Long.toString(cardId)));
        }
        return result.add(new NotificationKey(1, Long.toString(cardId)));
      case 2:
        return result.add(new NotificationKey(2, Long.toString(cardId)));
      default:
        // Any other ordinal adds nothing.
        return false;
    }
  }
}

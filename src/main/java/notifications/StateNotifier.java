/*
 * Watches the DailyCoaching table and, for every operation, adds a type-1 key with the row id for
 * the TodayActionCallbacks item callback; UiEventCallback(17) fills the card callback slot.
 */
package notifications;

import co.sylavik.shared.data.DailyCoaching;

import app.callbacks.UiEventCallback;

import app.today2.TodayActionCallbacks;

import com.yahoo.squidb.data.a_2;
import com.yahoo.squidb.data.b_2;

import java.util.Set;

public final class StateNotifier extends NotifierBase {
  public StateNotifier(TodayActionCallbacks itemCallback) {
    super(DailyCoaching.table, itemCallback, new UiEventCallback(17));
  }

  @Override
  public boolean a(Set<NotificationKeyBase> result,
                      b_2.b_3 operation,
                      a_2 recordMap,
                      long entityId) {
    // A repeated change to one row returns false because the key is already in the set.
    return result.add(new NotificationKey(1, Long.toString(entityId)));
  }
}

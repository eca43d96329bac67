/*
 * Watches the UserHabit table and, for every operation, adds a type-1 key with the habit row id
 * for the item callback; EntriesMapper(20) fills the card callback slot.
 */
package notifications;

import co.sylavik.shared.data.UserHabit;

import app.mappers.EntriesMapper;

import com.yahoo.squidb.data.a_2;
import com.yahoo.squidb.data.b_2;

import java.util.Set;

public final class ResourceNotifier extends NotifierBase {
  public ResourceNotifier(ItemCallback itemCallback) {
    super(UserHabit.table, itemCallback, new EntriesMapper(20));
  }

  @Override
  public boolean a(Set<NotificationKeyBase> result,
                      b_2.b_3 operation,
                      a_2 recordMap,
                      long habitId) {
    // Every operation gives the same key, so several changes to one habit collapse to one set
    // entry.
    return result.add(new NotificationKey(1, Long.toString(habitId)));
  }
}

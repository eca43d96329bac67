/*
 * Watches the Ritual table and, for any operation, adds a type-1 key with the row id for the item
 * callback; ProfileCallbacks(23) fills the card callback slot.
 */
package notifications;

import co.sylavik.shared.data.Ritual;

import app.sections.model.ProfileCallbacks;

import com.yahoo.squidb.data.a_2;
import com.yahoo.squidb.data.b_2;

import java.util.Set;

public final class ContentNotifier extends NotifierBase {
  public ContentNotifier(ItemCallback itemCallback) {
    super(Ritual.TABLE, itemCallback, new ProfileCallbacks(23));
  }

  @Override
  public boolean a(Set<NotificationKeyBase> result,
                      b_2.b_3 operation,
                      a_2 recordMap,
                      long rowId) {
    // Returns false when an equal key is already in the set, so repeated changes to one row
    // collapse.
    return result.add(new NotificationKey(1, Long.toString(rowId)));
  }
}

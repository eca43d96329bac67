/*
 * Common base for the table watchers: it fixes the watched table and two callbacks. Subclasses
 * supply a(...) to add NotificationKeyBase values to a set, and b(...) sends one key's id to a
 * callback chosen by its type.
 */
package notifications;

import app.callbacks3.ChangeKinds;

import md0.f0_2;

import com.yahoo.squidb.data.b_2;

public abstract class NotifierBase extends b_2<NotifierBase.NotificationKeyBase> {
  public final ItemCallback itemCallback;
  public final CardCallback cardCallback;

  public NotifierBase(f0_2 table, ItemCallback itemCallback,
               CardCallback cardCallback) {
    super(table);
    this.itemCallback = itemCallback;
    this.cardCallback = cardCallback;
  }

  @Override
  public void b(NotificationKeyBase entityId) {
    // type 1 goes to the item callback, type 2 to the card callback
    switch (ChangeKinds.ordinal(entityId.getType())) {
      case 0:
        itemCallback.onItemChanged(entityId.getId());
        break;
      case 1:
        cardCallback.onCardChanged(entityId.getId());
        break;
    }
  }

  public interface CardCallback {
    void onCardChanged(String cardId);
  }

  public interface ItemCallback {
    void onItemChanged(String id);
  }

  public static abstract class NotificationKeyBase {
    public abstract int getType();

    public abstract String getId();
  }
}

/*
 * Value key of an int type and a string id, used to collect and dedupe database change notices;
 * equality and hashing let keys sit in a Set.
 */
package notifications;

import app.callbacks3.ChangeKinds;

import app.camera.TypeNames;

public final class NotificationKey extends NotifierBase.NotificationKeyBase {

  public final int type;
  public final String id;

  public NotificationKey(int type, String id) {
    // A type of 0 is rejected as if it were absent, with NullPointerException.
    if (type == 0) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "Notify{"
        + "type=" + TypeNames.nameOf(type) + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NotificationKeyBase with a matching type and id compares equal, not only this class. The
    // type is compared through ChangeKinds.isEqual.
    if (o instanceof NotifierBase.NotificationKeyBase) {
      NotifierBase.NotificationKeyBase that = (NotifierBase.NotificationKeyBase) o;
      return (ChangeKinds.isEqual(this.type, that.getType()))
          && (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash mixes the ChangeKinds ordinal of the type with the id's hash, multiplying by
    // 1000003 with ordinary int wraparound; for type ordinal 0 and id "7" it gives (1000003 ^ 0) *
    // 1000003 ^ "7".hashCode().
    int h = 1;
    h *= 1000003;
    h ^= (ChangeKinds.ordinal(this.type));
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }
}

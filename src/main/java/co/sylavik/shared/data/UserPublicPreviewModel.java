/*
 * Holds a user's id, full name and photo URL as final fields, all three of which must be non-null
 * when the object is built. equals accepts any UserPublicPreview and compares through its getters,
 * and hashCode folds the three field hashes together.
 */
package co.sylavik.shared.data;

public final class UserPublicPreviewModel extends UserPublicPreview {

  public final String id;

  public final String fullName;

  public final String photoUrl;

  public UserPublicPreviewModel(String id, String fullName, String photoUrl) {
    // Each argument is checked before it is stored, so the getters, equals and hashCode never find
    // a null field.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    if (photoUrl == null) {
      throw new NullPointerException("Null photoUrl");
    }
    this.photoUrl = photoUrl;
  }

  @Override
  public final String getId() {
    return id;
  }

  @Override
  public final String getFullName() {
    return fullName;
  }

  @Override
  public final String getPhotoUrl() {
    return photoUrl;
  }

  @Override
  public final String toString() {
    return "UserPublicPreviewModel{" + "id=" + id + ", fullName=" + fullName + ", photoUrl=" + photoUrl + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the other object's getters, so a different UserPublicPreview
    // implementation with the same three values counts as equal.
    if (o instanceof UserPublicPreview) {
      UserPublicPreview that = (UserPublicPreview) o;
      return this.id.equals(that.getId()) && this.fullName.equals(that.getFullName()) && this.photoUrl.equals(that.getPhotoUrl());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, so the result depends on the
    // order of the fields as well as on their values.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.fullName.hashCode();
    h *= 1000003;
    h ^= this.photoUrl.hashCode();
    return h;
  }
}

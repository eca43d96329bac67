/*
 * Immutable record of one user shown as having taken a pledge: full name, country and photo URL,
 * all required. DailyPledgeInfoModel keeps such users in visibleUsersPledged, and its list
 * equality relies on this equals.
 */
package pledge.model;

public final class PledgedUserModel extends PledgedUser {
  public final String fullName;
  public final String country;
  public final String photoUrl;

  /**
   * A null argument throws NullPointerException naming the field, so the getters of this class
   * never return null.
   */
  public PledgedUserModel(
      String fullName,
      String country,
      String photoUrl) {
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (photoUrl == null) {
      throw new NullPointerException("Null photoUrl");
    }
    this.photoUrl = photoUrl;
  }

  @Override
  public final String getFullName() {
    return fullName;
  }

  @Override
  public final String getCountry() {
    return country;
  }

  @Override
  public final String getPhotoUrl() {
    return photoUrl;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PledgedUser with equal getter values is equal, whatever its class.
    if (o instanceof PledgedUser) {
      PledgedUser that = (PledgedUser) o;
      return (this.fullName.equals(that.getFullName()))
           && (this.country.equals(that.getCountry()))
           && (this.photoUrl.equals(that.getPhotoUrl()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-XOR over the three field hashes, matching equals. No null branches are needed
    // because the constructor rejects null.
    int h = 1;
    h *= 1000003;
    h ^= this.fullName.hashCode();
    h *= 1000003;
    h ^= this.country.hashCode();
    h *= 1000003;
    h ^= this.photoUrl.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "PledgedUserModel{"
         + "fullName=" + fullName + ", "
         + "country=" + country + ", "
         + "photoUrl=" + photoUrl
        + "}";
  }
}

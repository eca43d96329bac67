package pledge.model;

/**
 * A user shown among those who took today's pledge: name, country and photo.
 */
public abstract class PledgedUser {
  public abstract String getFullName();

  public abstract String getCountry();

  public abstract String getPhotoUrl();

  public String photoUrl() {
    return getPhotoUrl();
  }
}

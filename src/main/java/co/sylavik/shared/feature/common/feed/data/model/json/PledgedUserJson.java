package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * A user who took a circle's daily pledge: name, country and photo.
 */
public class PledgedUserJson {
    public String fullName;
    public String country;
    public String photoUrl;
}

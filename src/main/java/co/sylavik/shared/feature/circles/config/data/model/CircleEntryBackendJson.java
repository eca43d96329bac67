package co.sylavik.shared.feature.circles.config.data.model;

import java.util.List;

/**
 * A circle as the backend sends it: id, type, name, description, cover, start date, member count
 * and the admin, blocked and representative users' ids.
 */
public class CircleEntryBackendJson {

    /** The kind of circle; a circle a user made is USER_CIRCLE (other kinds read as null). */
    public enum CircleType {
        USER_CIRCLE
    }

    private String id;
    public CircleType type;
    public String displayName;
    public String description;
    public String coverPhotoUrl;
    public String startDate;
    public int membersCount;
    public List<String> adminUsers;
    public List<String> blockedUsers;
    public List<String> representatives;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

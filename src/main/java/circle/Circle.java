/*
 * Carries a circle's display data, set once in the constructor. Each getter returns its field
 * unchanged, so the public fields and the getters always give the same values.
 */
package circle;

import java.util.List;

/**
 * A community circle as its feed header shows it.
 */
public final class Circle {
    public final String name;
    public final boolean isPrivate;
    public final String description;
    public final String imageUrl;
    public final boolean featured;
    public final boolean member;
    public final List<String> adminIds;

    public Circle(String name, boolean isPrivate, String description, String imageUrl, boolean featured,
            boolean member, List<String> adminIds) {
        this.name = name;
        this.isPrivate = isPrivate;
        this.description = description;
        this.imageUrl = imageUrl;
        this.featured = featured;
        this.member = member;
        // The caller's list is stored itself, not copied, so later changes to that list show
        // through getAdminIds and the adminIds field.
        this.adminIds = adminIds;
    }

    public String getName() {
        return name;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isMember() {
        return member;
    }

    public List<String> getAdminIds() {
        return adminIds;
    }
}

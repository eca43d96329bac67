package actions;

/**
 * What a circle feed's header shows: the circle, the user's membership of it and whether the
 * notification tutorial and admin tools are on.
 */
public final class CircleHeader {
    public final String name;
    public final boolean isPrivate;
    public final String description;
    public final String imageUrl;
    public final boolean featured;
    public final boolean member;
    public final boolean hasMembership;
    public final boolean active;
    public final boolean showTutorial;
    public final boolean admin;

    public CircleHeader(String name, boolean isPrivate, String description, String imageUrl, boolean featured,
            boolean member, boolean hasMembership, boolean active, boolean showTutorial, boolean admin) {
        this.name = name;
        this.isPrivate = isPrivate;
        this.description = description;
        this.imageUrl = imageUrl;
        this.featured = featured;
        this.member = member;
        this.hasMembership = hasMembership;
        this.active = active;
        this.showTutorial = showTutorial;
        this.admin = admin;
    }
}

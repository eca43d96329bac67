package app.skillgoal.model;

/**
 * A skill goal as its row shows it: the goal's id, name, subtitle, icon and colour.
 */
public final class SkillGoalItem {
    private final String id;
    private final String name;
    private final String subtitle;
    private final String icon;
    private final String color;

    public SkillGoalItem(String id, String name, String subtitle, String icon, String color) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }
}

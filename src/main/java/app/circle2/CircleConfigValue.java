/*
 * Immutable value holder implementing CircleConfig, with value-based equals, hashCode and toString
 * over all fourteen properties. The constructor requires id, name, image and admins to be
 * non-null, while description, backgroundImage, backgroundColor and accentColor may be null. The
 * equals and hashCode methods follow that split: required fields are used directly, and nullable
 * ones go through null-aware checks. Equality is tested against any CircleConfig through its
 * getters, so this object reports equal to another implementation holding the same values.
 */
package app.circle2;

import com.google.common.collect.ImmutableList;

public final class CircleConfigValue extends CircleConfig {
    public final String id;
    public final String name;
    public final String description;
    public final String image;
    public final String backgroundImage;
    public final String backgroundColor;
    /**
     * May be null here: the CircleConfig factory only substitutes its default when given null, so
     * direct construction can still store null.
     */
    public final String accentColor;
    public final boolean official;
    public final boolean canQuit;
    public final boolean canPost;
    public final boolean joinedByDefault;
    public final boolean notificationsByDefault;
    public final int priority;
    /**
     * Stored exactly as passed, with no copy; being an ImmutableList, its contents cannot change
     * after construction.
     */
    public final ImmutableList<String> admins;

    /**
     * Null checks run in field order, so when several required arguments are null the message
     * names the first of id, name, image, admins. The NullPointerException thrown here is what
     * CircleConfig.createCircleConfig catches as a RuntimeException.
     */
    public CircleConfigValue(String id, String name, String description, String image, String backgroundImage, String backgroundColor, String accentColor, boolean official, boolean canQuit, boolean canPost, boolean joinedByDefault, boolean notificationsByDefault, int priority, ImmutableList<String> admins) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.description = description;
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        this.backgroundImage = backgroundImage;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.official = official;
        this.canQuit = canQuit;
        this.canPost = canPost;
        this.joinedByDefault = joinedByDefault;
        this.notificationsByDefault = notificationsByDefault;
        this.priority = priority;
        if (admins == null) {
            throw new NullPointerException("Null admins");
        }
        this.admins = admins;
    }

    @Override
    public String getAccentColor() {
        return this.accentColor;
    }

    @Override
    public ImmutableList<String> getAdmins() {
        return this.admins;
    }

    @Override
    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public String getBackgroundImage() {
        return this.backgroundImage;
    }

    @Override
    public boolean getCanPost() {
        return this.canPost;
    }

    @Override
    public boolean getCanQuit() {
        return this.canQuit;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getImage() {
        return this.image;
    }

    @Override
    public boolean getOfficial() {
        return this.official;
    }

    @Override
    public boolean getJoinedByDefault() {
        return this.joinedByDefault;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean getNotificationsByDefault() {
        return this.notificationsByDefault;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    /**
     * Accepts any CircleConfig, not only this class, and reads the other object through its
     * getters. Booleans and priority are compared with ==, strings and admins with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CircleConfig) {
            CircleConfig that = (CircleConfig) o;
            // Required fields call equals on this side without a null guard, since the constructor
            // guarantees they are non-null. Each nullable field matches only when both sides are
            // null or both are equal.
            if (this.id.equals(that.getId()) && this.name.equals(that.getName()) && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription())) && this.image.equals(that.getImage()) && (this.backgroundImage == null ? that.getBackgroundImage() == null : this.backgroundImage.equals(that.getBackgroundImage())) && (this.backgroundColor == null ? that.getBackgroundColor() == null : this.backgroundColor.equals(that.getBackgroundColor())) && (this.accentColor == null ? that.getAccentColor() == null : this.accentColor.equals(that.getAccentColor())) && this.official == that.getOfficial() && this.canQuit == that.getCanQuit() && this.canPost == that.getCanPost() && this.joinedByDefault == that.getJoinedByDefault() && this.notificationsByDefault == that.getNotificationsByDefault() && this.priority == that.getPriority() && this.admins.equals(that.getAdmins())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Folds in each field in declaration order by multiplying by 1000003 and then XOR-ing, so
     * field order matters and overflow simply wraps. Starting from h = 1, the first step yields
     * 1000003 XOR id.hashCode(). Null fields contribute 0, booleans contribute 1231 or 1237, and
     * priority contributes its own value. It uses the same fields as equals, so two equal
     * CircleConfigValue instances hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.description == null ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= this.image.hashCode();
        h *= 1000003;
        h ^= this.backgroundImage == null ? 0 : this.backgroundImage.hashCode();
        h *= 1000003;
        h ^= this.backgroundColor == null ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= this.accentColor == null ? 0 : this.accentColor.hashCode();
        h *= 1000003;
        h ^= this.official ? 1231 : 1237;
        h *= 1000003;
        h ^= this.canQuit ? 1231 : 1237;
        h *= 1000003;
        h ^= this.canPost ? 1231 : 1237;
        h *= 1000003;
        h ^= this.joinedByDefault ? 1231 : 1237;
        h *= 1000003;
        h ^= this.notificationsByDefault ? 1231 : 1237;
        h *= 1000003;
        h ^= this.priority;
        h *= 1000003;
        h ^= this.admins.hashCode();
        return h;
    }

    /**
     * Prints every field, with nulls shown as null. The label reads CircleConfigModel, and the
     * official flag prints as isOfficial, matching the factory's parameter name.
     */
    @Override
    public String toString() {
        return "CircleConfigModel{id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", image=" + this.image + ", backgroundImage=" + this.backgroundImage + ", backgroundColor=" + this.backgroundColor + ", accentColor=" + this.accentColor + ", isOfficial=" + this.official + ", canQuit=" + this.canQuit + ", canPost=" + this.canPost + ", joinedByDefault=" + this.joinedByDefault + ", notificationsByDefault=" + this.notificationsByDefault + ", priority=" + this.priority + ", admins=" + this.admins + "}";
    }
}

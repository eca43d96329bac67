/*
 * Defines the read-only shape of a circle's configuration, plus a factory that builds the concrete
 * CircleConfigValue. The factory substitutes a fixed default accent color when none is given and
 * copies the admin list into an ImmutableList. Any RuntimeException raised while building, such as
 * the value class's null checks, is rethrown as a DomainValidationException tagged with the id.
 */
package app.circle2;

import co.sylavik.shared.domain.DomainValidationException;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class CircleConfig {

    public abstract String getAccentColor();

    public abstract ImmutableList<String> getAdmins();

    public abstract String getBackgroundColor();

    public abstract String getBackgroundImage();

    public abstract boolean getCanPost();

    public abstract boolean getCanQuit();

    public abstract String getDescription();

    public abstract String getId();

    public abstract String getImage();

    public abstract boolean getOfficial();

    public abstract boolean getJoinedByDefault();

    public abstract String getName();

    public abstract boolean getNotificationsByDefault();

    public abstract int getPriority();

    /**
     * Callers must pass a non-null id, name, image and admins. A null among them, or a null
     * element inside admins (which ImmutableList.copyOf rejects), surfaces as
     * DomainValidationException rather than NullPointerException.
     */
    public static CircleConfigValue createCircleConfig(String id, String name, String description, String image, String backgroundImage, String backgroundColor, String accentColor, boolean isOfficial, boolean canQuit, boolean canPost, boolean joinedByDefault, boolean notificationsByDefault, int priority, List<String> admins) throws DomainValidationException {
        CircleConfigValue circleConfigValue;
        try {
            circleConfigValue = new CircleConfigValue(id, name, description, image, backgroundImage, backgroundColor, accentColor != null ? accentColor : "#880021", isOfficial, canQuit, canPost, joinedByDefault, notificationsByDefault, priority, ImmutableList.copyOf(admins));
            return circleConfigValue;
        } catch (RuntimeException exception) {
            throw DomainValidationException.fromValidationError("CircleConfigModel", id, exception);
        }
    }
}

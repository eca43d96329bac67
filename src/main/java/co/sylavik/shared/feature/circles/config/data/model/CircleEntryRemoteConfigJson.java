package co.sylavik.shared.feature.circles.config.data.model;

import app.circle2.CircleConfig;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.domain.DomainValidationException;

import java.util.List;

import validation.Preconditions;

/**
 * A circle as the remote config lists it: its id, texts, pictures and colours, whether it is
 * official, can be left or posted in, is joined and notifies by default, its priority and its
 * admins.
 */
public class CircleEntryRemoteConfigJson implements Validatable {

    private String id;
    private String name;
    private String description;
    private String image;
    private String backgroundImage;
    private String backgroundColor;
    private String accentColor;
    private boolean isOfficial;
    private boolean canQuit;
    private boolean canPost;
    private boolean joinedByDefault;
    private boolean notificationsByDefault;
    private int priority;
    private List<String> admins;

    public String getId() {
        return id;
    }

    /**
     * The circle's config. An entry without its own background colour gets defaultBackgroundColor,
     * the colour the backend's circles get.
     */
    public CircleConfig toDomainModel(String defaultBackgroundColor) throws DomainValidationException {
        return CircleConfig.createCircleConfig(id, name, description, image, backgroundImage,
                backgroundColor != null ? backgroundColor : defaultBackgroundColor, accentColor, isOfficial, canQuit,
                canPost, joinedByDefault, notificationsByDefault, priority, admins);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkString(id);
    }
}

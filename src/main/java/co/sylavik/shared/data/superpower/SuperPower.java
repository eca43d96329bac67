/*
 * Describes one selectable super power: display data, recommendation and lock flags, and an in-app
 * message. newInstance only copies its arguments, so nothing is checked until validate is called,
 * which throws on the first missing or malformed field.
 */
package co.sylavik.shared.data.superpower;

import validation.Checks;

import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.data.Validatable;

import validation.Preconditions;

public class SuperPower implements Validatable{
    private String id;
    private String title;
    private String imageSrc;
    private String backgroundColor;
    private boolean isRecommended;
    private boolean isLocked;
    InAppMessage inAppMessage;

    public static SuperPower newInstance(String id, String title, String imageSrc, String backgroundColor, boolean isRecommended, boolean isLocked, InAppMessage inAppMessage){
        SuperPower sp = new SuperPower();
        sp.id = id;
        sp.title = title;
        sp.imageSrc = imageSrc;
        sp.backgroundColor = backgroundColor;
        sp.isRecommended = isRecommended;
        sp.isLocked = isLocked;
        sp.inAppMessage = inAppMessage;
        return sp;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getId() {
        return id;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public InAppMessage getInAppMessage() {
        return inAppMessage;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(id, "Super power should have an id");
        Checks.checkNotNull(title, "Super power should have a title");
        Checks.checkNotNull(imageSrc, "Super power should have an image");
        Checks.checkNotNull(backgroundColor, "Super power have a background color");

        // The failure message embeds the rejected value, so the bad color appears in the thrown
        // exception.
        Checks.checkArgument(Preconditions.isColor(backgroundColor), "`backgroundColor`=" + backgroundColor + " does not match color pattern");
    }
}

/*
 * Holds a push notification's fields as strings plus a high-priority flag. newInstance builds it
 * in one step and getters read the values back. hashCode and toString both cover all twelve
 * fields, so two configs with identical values hash alike and print alike.
 */
package co.sylavik.shared.ruleengine.data;

import objects.ToStringHelper;

public class PushNotificationConfig {

    /**
     * Assigns every field, so the is_high_priority default of true applies only to instances
     * created some other way. The largeIcon argument maps to large_icon and exclusionCondition to
     * exclusion_condition.
     */
    public static PushNotificationConfig newInstance(String id, String title, String summary, String color, String image, String customImage, String largeIcon, String deeplink, String sound, String cta, String exclusionCondition, boolean isHighPriority) {
        PushNotificationConfig pushNotificationConfig = new PushNotificationConfig();
        pushNotificationConfig.id = id;
        pushNotificationConfig.title = title;
        pushNotificationConfig.summary = summary;
        pushNotificationConfig.color = color;
        pushNotificationConfig.image = image;
        pushNotificationConfig.customImage = customImage;
        pushNotificationConfig.large_icon = largeIcon;
        pushNotificationConfig.deeplink = deeplink;
        pushNotificationConfig.sound = sound;
        pushNotificationConfig.cta = cta;
        pushNotificationConfig.exclusion_condition = exclusionCondition;
        pushNotificationConfig.is_high_priority = isHighPriority;
        return pushNotificationConfig;
    }

    private String id;
    private String title;
    private String summary;
    private String color;
    private String image;
    private String customImage;
    private String large_icon;
    private String deeplink;
    private String sound;
    private String cta;
    private String exclusion_condition;
    /**
     * Defaults to true for instances not built through newInstance.
     */
    private boolean is_high_priority = true;

    public String getColor() {
        return color;
    }

    public String getCta() {
        return cta;
    }

    public String getCustomImage() {
        return customImage;
    }

    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Returns the raw field, so null passes through, unlike InterstitialScreenConfig, which wraps
     * its exclusion condition in an Optional.
     */
    public String getExclusionCondition() {
        return exclusion_condition;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLargeIcon() {
        return large_icon;
    }

    public String getSound() {
        return sound;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in a fixed order, with exclusion_condition last; null strings add 0
        // and the flag adds 1 or 0. Example: all strings null with is_high_priority true gives 1
        // after the flag step, then 31 * 1 + 0 = 31. All strings null with the flag false gives 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (customImage != null ? customImage.hashCode() : 0);
        result = 31 * result + (large_icon != null ? large_icon.hashCode() : 0);
        result = 31 * result + (deeplink != null ? deeplink.hashCode() : 0);
        result = 31 * result + (sound != null ? sound.hashCode() : 0);
        result = 31 * result + (cta != null ? cta.hashCode() : 0);
        result = 31 * result + (is_high_priority ? 1 : 0);
        result = 31 * result + (exclusion_condition != null ? exclusion_condition.hashCode() : 0);
        return result;
    }

    public boolean isHighPriority() {
        return is_high_priority;
    }

    @Override
    public String toString() {
        // Builder.add takes the value first and the label second. The boolean is turned into text
        // with String.valueOf before it is added.
        ToStringHelper.Builder h = ToStringHelper.toStringHelper(this);
        h.add(id, "id");
        h.add(title, "title");
        h.add(summary, "summary");
        h.add(color, "color");
        h.add(image, "image");
        h.add(customImage, "customImage");
        h.add(large_icon, "largeIcon");
        h.add(deeplink, "deeplink");
        h.add(sound, "sound");
        h.add(cta, "cta");
        h.add(String.valueOf(is_high_priority), "isHighPriority");
        h.add(exclusion_condition, "exclusionCondition");
        return h.toString();
    }
}

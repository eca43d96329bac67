/*
 * Holds top-bar button lists keyed by experiment name. get returns null when the map or the key is
 * missing, and validate visits every list and validates each ButtonConfig. A button's type string
 * becomes a ButtonType by exact match against the enum's config values. Validation also rewrites a
 * button's color, so it changes the config it checks.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import validation.Preconditions;

public class TopBarConfig implements Serializable, Validatable {
    public static final String DEFAULT_KEY = "default";

    Map<String, List<ButtonConfig>> configsMap;

    /**
     * Returns null both when no map has been set and when the key is absent, so callers cannot
     * tell these cases apart.
     */
    public List<ButtonConfig> get(String experimentKey) {
        if (configsMap != null) {
            return configsMap.get(experimentKey);
        } else {
            return null;
        }
    }

    public void setConfigsMap(Map<String, List<ButtonConfig>> configsMap) {
        this.configsMap = configsMap;
    }

    @Override
    public void validate() {
        if (configsMap != null) {
            // Validates every list under every key; a null map skips validation entirely.
            configsMap.values().stream().forEach(TopBarConfig::validateAll);
        }
    }

    private static void validateAll(List<ButtonConfig> list) {
        list.stream().forEach(Validatable::validate);
    }

    public static class ButtonConfig implements Validatable, Serializable {
        String deeplink;
        String type;
        String title;
        String color;
        String id;

        /**
         * Resolves the type on every call rather than caching it, so a setType call takes effect
         * at once. An unknown type string throws from forConfigValue.
         */
        public ButtonType getButtonType() {
            return ButtonType.forConfigValue(type);
        }

        public String getColor() {
            return color;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ButtonConfig that = (ButtonConfig) o;
            // Calls equals on type directly, so it must be non-null on this object.
            return Objects.equals(deeplink, that.deeplink) &&
                    type.equals(that.type) &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(color, that.color) &&
                    Objects.equals(id, that.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(deeplink, type, title, color, id);
        }

        @Override
        public void validate() throws RuntimeException {
            // The type is checked for null before getButtonType resolves it.
            Preconditions.checkNotNull(type, "type==null");
            Preconditions.checkNotNull(getButtonType(), "type is not from a given range");
            if (getButtonType() != ButtonType.NOTIFICATION_FEED) {
                // skip deeplink validation on notification feed button
                Preconditions.checkNotNull(deeplink, "deeplink==null");
            }

            // The rewritten color is stored back before it is checked, so validate changes both
            // this object and its hashCode.
            color = b2_2.Z0(color);
            Preconditions.checkValue("color", color);
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Each constant's configValue is the lowercase string used in config, so a new button type
     * needs a new constant with its string.
     */
    public enum ButtonType {
        FIREWORKS("fireworks"),
        GIFT("gift"),
        NEW("new"),
        SPHERE("sphere"),
        UPGRADE("upgrade"),
        INSTAGRAM("instagram"),
        HELP("help"),
        GOLDEN_TICKET("golden_ticket"),
        ACCESS_PASS("access_pass"),
        PLUS_THREE("plus_three"),
        NOTIFICATION_FEED("notification_feed"),
        HUMAN_COACHING("human_coaching"),
        UPGRADE_ICON("upgrade_icon");

        public final String configValue;

        ButtonType(String configValue) {
            this.configValue = configValue;
        }

        /**
         * A linear, exact, case-sensitive search: "golden_ticket" gives GOLDEN_TICKET, while
         * "GOLDEN_TICKET" throws. Null throws as well, because equals returns false for it.
         */
        public static ButtonType forConfigValue(String configValue) {
            for (ButtonType buttonType : values()) {
                if (buttonType.configValue.equals(configValue)) {
                    return buttonType;
                }
            }
            throw new IllegalArgumentException("Cannot find a button type that matches " + configValue);
        }
    }

}

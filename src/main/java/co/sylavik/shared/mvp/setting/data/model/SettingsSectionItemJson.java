/*
 * Holds one settings entry and checks that its links are present for the types that need them.
 * validate picks which checks apply from type: social and community types need url to pass
 * isValidURL, and JOIN_COMMUNITY and FACEBOOK also need appUrl to pass the first of those two
 * checks. Other types pass with any field values.
 */
package co.sylavik.shared.mvp.setting.data.model;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import app.settings3.SettingItem;

import co.sylavik.shared.data.Validatable;

public class SettingsSectionItemJson implements Validatable {
    private SettingItem type;
    private String header;
    private String title;
    private String footer;
    private String inProgressTitle;
    private String url;
    private String appUrl;

    /**
     * Both helper checks must hold; the second runs only when the first passes, by short-circuit.
     */
    private boolean isValidURL(String urlToValidate) {
        return b2_2.t0(urlToValidate) && b2_2.C0(urlToValidate);
    }

    private boolean shouldValidateAppUrl() {
        return type == SettingItem.JOIN_COMMUNITY || type == SettingItem.FACEBOOK;
    }

    /**
     * FACEBOOK and JOIN_COMMUNITY appear in both lists, so they need a url and an appUrl;
     * INSTAGRAM, TWITTER and YOUTUBE need only a url.
     */
    private boolean shouldValidateUrl() {
        return type == SettingItem.JOIN_COMMUNITY || type == SettingItem.INSTAGRAM || type == SettingItem.FACEBOOK ||
                type == SettingItem.TWITTER || type == SettingItem.YOUTUBE;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public String getInProgressTitle() {
        return inProgressTitle;
    }

    public String getTitle() {
        return title;
    }

    public SettingItem getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "SettingsSectionItemJson{" +
                "type=" + type +
                ", header='" + header + '\'' +
                ", title='" + title + '\'' +
                ", footer='" + footer + '\'' +
                ", inProgressTitle='" + inProgressTitle + '\'' +
                ", url='" + url + '\'' +
                ", appUrl='" + appUrl + '\'' +
                '}';
    }

    @Override
    public void validate() throws RuntimeException {
        // A type outside both lists, including a null type, skips both checks, and validate
        // returns without effect.
        if (shouldValidateUrl()) {
            Preconditions.checkArgument(isValidURL(url), type.toString() + " should have a valid url");
        }
        if (shouldValidateAppUrl()) {
            Preconditions.checkArgument(b2_2.t0(appUrl), type.toString() + " should have a valid appUrl");
        }
    }
}

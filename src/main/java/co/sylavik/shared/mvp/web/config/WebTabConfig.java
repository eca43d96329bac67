/*
 * Holds one web tab's URL, title, icon and background color. validate() fails when url or title is
 * null or when b2_2.C0 returns false for the url, and it rewrites backgroundColor while checking.
 */
package co.sylavik.shared.mvp.web.config;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

public class WebTabConfig implements Validatable {

    private String backgroundColor;

    private String icon;

    private String title;

    private String url;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(url);
        Preconditions.checkArgument(b2_2.C0(url));
        Preconditions.checkNotNull(title);

        // backgroundColor is overwritten with b2_2.Z0's result during validate(), so validating
        // changes this object rather than only reading it.
        backgroundColor = b2_2.Z0(backgroundColor);
        Preconditions.checkNotNull("backgroundColor", backgroundColor);
    }
}

/*
 * Bundles the editorial tabs with a version, a tab mode, a video trailer mode, and header and
 * footer text. Only tabItems and version are checked for null; tabMode, trailerMode, header and
 * footer are stored without checks.
 */
package app.editorial3;

import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.ruleengine.data.editorial.VideoTrailerMode;

import java.util.List;

import validation.Checks;

public final class EditorialTabConfig {
    public final List<EditorialTab> tabItems;
    public final String version;
    public final EditorialConfig.TabMode tabMode;
    public final VideoTrailerMode trailerMode;
    public final String header;
    public final String footer;

    public EditorialTabConfig(List<EditorialTab> tabItems, String version, EditorialConfig.TabMode tabMode, VideoTrailerMode trailerMode, String header, String footer) {
        Checks.checkNotNull(tabItems, "tabItems==null");
        Checks.checkNotNull(version, "version==null");
        this.tabItems = tabItems;
        this.version = version;
        this.tabMode = tabMode;
        this.trailerMode = trailerMode;
        this.header = header;
        this.footer = footer;
    }
}

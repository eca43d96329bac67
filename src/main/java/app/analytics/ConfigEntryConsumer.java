/*
 * Adapts one BiConsumer to two jobs chosen by kind: kind 0 copies config entries into output for a
 * BaseAnalyticsTree and hands lists of lists to the tree, and any other kind fills output with a
 * trimmed title per tab. Fields are fixed at construction and are the only state.
 */
package app.analytics;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import remoteconfig.ConfigBundle;
import tabs2.TabTitles;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Copies entries into {@link #output}; the behaviour depends on {@link #kind}.
 */
public final class ConfigEntryConsumer implements BiConsumer {

    /**
     * 0 selects the analytics entry path; every other value, whatever the number, selects the
     * tab-title path.
     */
    public final int kind;

    public final Map output;

    public final Object source;

    public ConfigEntryConsumer(Object source, Map output, int kind) {
        this.kind = kind;
        this.source = source;
        this.output = output;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object first, Object second) {
        boolean handled;
        switch (this.kind) {
            case 0:
                BaseAnalyticsTree baseAnalyticsTree = (BaseAnalyticsTree) this.source;
                String name = (String) first;
                // Lists of lists are handed to the tree one inner list at a time
                if (second instanceof List) {
                    List list = (List) second;
                    // Only the first element is checked: an empty list, or one whose first item
                    // isn't a List, is copied whole into output.
                    if (list.size() <= 0 || !(list.get(0) instanceof List)) {
                        handled = false;
                    } else {
                        list.forEach(new ListItemConsumer(0, baseAnalyticsTree, name));
                        handled = true;
                    }
                } else {
                    handled = false;
                }
                if (!handled) {
                    this.output.put(name, second);
                    return;
                }
                return;
            default:
                TabTitles tabTitles = (TabTitles) this.source;
                Tab tab = (Tab) first;
                String tabId = (String) second;
                ConfigBundle configBundle = tabTitles.strings;
                // Example: tab id home looks up text_home; a null config string leaves the title
                // null and nothing is written.
                String key = "text_" + tabId;
                String rawText = configBundle.config.getString(key);
                String title = null;
                if (rawText != null) {
                    String resolved = configBundle.source.resolve(rawText);
                    // The resolved text is trimmed only when b2_2.u0 returns true, and the entry
                    // is written only when b2_2.t0 accepts the title.
                    if (b2_2.u0(resolved)) {
                        title = resolved.trim();
                    }
                }
                if (b2_2.t0(title)) {
                    this.output.put(tab, title);
                    return;
                }
                return;
        }
    }
}

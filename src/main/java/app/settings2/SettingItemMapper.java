/*
 * Maps one settings section JSON item to a row through SettingsItemMapper.createItem, passing the
 * permission, subscription info and two flags fixed at construction. A failure inside createItem
 * is logged and gives null instead of an exception, so callers mapping many items must handle null
 * entries.
 */
package app.settings2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.setting.data.model.SettingsSectionItemJson;

import java.util.function.Function;

import app.ui.items.SubscriptionInfo;
import app.ui.items.NotificationPermission;

public final class SettingItemMapper implements Function {
    public final SettingsItemMapper mapper;
    public final NotificationPermission settings;
    public final SubscriptionInfo config;
    public final boolean enabled;
    public final boolean visible;

    public SettingItemMapper(SettingsItemMapper mapper, NotificationPermission settings, SubscriptionInfo config, boolean enabled, boolean visible) {
        this.mapper = mapper;
        this.settings = settings;
        this.config = config;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object apply(Object input) {
        NotificationPermission settings = this.settings;
        SubscriptionInfo config = this.config;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        // The cast is outside the try, so an input that is not a section JSON item still throws
        // ClassCastException.
        SettingsSectionItemJson json = (SettingsSectionItemJson) input;
        Object parameter = json;
        SettingsItemMapper mapper = this.mapper;
        try {
            parameter = mapper.createItem(json, config, settings, enabled, visible);
        } catch (Exception ex) {
            // parameter still holds the input here, since the failed call never assigned it, so
            // the log names the item that could not be mapped.
            Ln.wtf("SettingsSectionsProvider", ex, "Cannot map setting item: %s", parameter);
            parameter = null;
        }
        return parameter;
    }
}

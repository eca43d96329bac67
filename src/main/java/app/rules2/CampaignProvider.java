/*
 * Reads campaigns from remote config: keySet lists every key starting with "campaign_", and load
 * turns the string under one key into a Campaign with the JSON mapper.
 */
package app.rules2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.ruleengine.Campaign;
import co.sylavik.shared.ruleengine.RuleItem;
import co.sylavik.shared.util.JsonMapper;

import java.util.Set;

import remoteconfig.RemoteConfig;

public final class CampaignProvider implements RuleSource {

    public final RemoteConfig remoteConfig;
    public final JsonMapper serializer;

    public CampaignProvider(RemoteConfig remoteConfig, JsonMapper serializer) {
        this.remoteConfig = remoteConfig;
        this.serializer = serializer;
    }

    @Override
    public final RuleItem load(String key) throws Exception {
        String serialized = remoteConfig.getString(key);
        if (b2_2.v0(serialized)) {
            return null;
        }
        return serializer.fromJson(serialized, Campaign.class);
    }

    @Override
    public final Set<String> keySet() {
        return remoteConfig.getKeysByPrefix("campaign_");
    }


}

/*
 * Holds an id, a feedback deep link and a map of string keys to super power config items. validate
 * checks this whole tree by delegating to each item.
 */
package co.sylavik.shared.data.superpower;

import validation.Checks;

import co.sylavik.shared.data.Validatable;

import java.util.Map;

public class SuperPowerConfig implements Validatable {
    private String id;
    private Map<String, SuperPowerConfigItem> configMap;
    private String feedbackDeepLink;

    public static SuperPowerConfig createInstance(String id, Map<String, SuperPowerConfigItem> configMap, String feedbackDeepLink){
        SuperPowerConfig result = new SuperPowerConfig();
        result.id = id;
        result.configMap = configMap;
        result.feedbackDeepLink = feedbackDeepLink;
        return result;
    }


    public Map<String, SuperPowerConfigItem> getConfigMap() {
        return configMap;
    }

    public String getFeedbackDeepLink() {
        return feedbackDeepLink;
    }

    public String getId() {
        return id;
    }


    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(id, "SuperPowerConfig id should not be null");
        Checks.checkNotNull(configMap, "ConfigMap should not be null");
        for (Map.Entry<String, SuperPowerConfigItem> entry: configMap.entrySet()) {
            Checks.checkNotNull(entry.getKey(), "Found an empty challenge ID");
            entry.getValue().validate();
        }
    }
}

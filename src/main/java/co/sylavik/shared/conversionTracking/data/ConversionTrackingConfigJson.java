/*
 * Maps model keys to ConversionTrackingModelJson entries. validate requires the map to exist and
 * to hold an entry under DEFAULT_MODEL_KEY. Other entries, and the default entry's own fields, are
 * not validated here.
 */
package co.sylavik.shared.conversionTracking.data;

import co.sylavik.shared.data.Validatable;

import java.util.Map;

import validation.Preconditions;

public class ConversionTrackingConfigJson implements Validatable {

    public static final String DEFAULT_MODEL_KEY = "default";

    private Map<String, ConversionTrackingModelJson> models;

    public Map<String, ConversionTrackingModelJson> getModels() {
        return models;
    }

    @Override
    public void validate() throws RuntimeException {
       Preconditions.checkNotNull(models,"models should not be null");

        ConversionTrackingModelJson defaultModel = models.get(DEFAULT_MODEL_KEY);
        Preconditions.checkNotNull(defaultModel,"defaultModel should not be null");
    }
}

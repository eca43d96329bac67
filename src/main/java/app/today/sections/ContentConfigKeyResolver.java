/*
 * Looks up the content config key of one section in the current sections config.
 */
package app.today.sections;

import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;

import java.util.Optional;

import app.operation.OperationFilter;

import app.sections.SectionsConfigProvider;

public final class ContentConfigKeyResolver {

    public final SectionsConfigProvider sectionsConfig;

    public ContentConfigKeyResolver(SectionsConfigProvider contentConfigProvider) {
        this.sectionsConfig = contentConfigProvider;
    }

    /**
     * Returns the key of the first section accepted by the filter, in list order. It returns null
     * when there is no config, when no section matches, or when the matching section's own key is
     * null.
     */
    public final String findContentConfigKey() {
        Optional<TodaySectionsConfigJson> sectionsConfigJsonOptional = this.sectionsConfig.getConfig();
        if (sectionsConfigJsonOptional.isPresent()) {
            Optional<TodaySectionConfigJson> todaySectionConfigJsonOptional = sectionsConfigJsonOptional.get()
                    .getSections().stream().filter(new OperationFilter(28)).findFirst();
            if (todaySectionConfigJsonOptional.isPresent()) {
                return todaySectionConfigJsonOptional.get().getContentConfigKey();
            }
        }
        return null;
    }
}

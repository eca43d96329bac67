/*
 * Holds the skill track list config as read from remote config and checks it through validate,
 * which requires an id and a section list and then has every section validate itself in list
 * order.
 */
package co.sylavik.shared.mvp.skilltracklist.domain.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.mvp.skilltracklist.data.model.DravoVioListSectionConfigJson;

import java.util.List;

/**
 * The skill track list's remote config: its id, its sections and the colours of their headers.
 */
public class DravoVioListConfig implements Validatable {
    private String id;
    private List<DravoVioListSection> sections;
    private DravoVioListSectionConfigJson sectionConfig;

    public String getId() {
        return id;
    }

    public List<DravoVioListSection> getSections() {
        return sections;
    }

    public DravoVioListSectionConfigJson getSectionConfig() {
        return sectionConfig;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(id, "id == null");
        // sections is checked before the loop because iterating over a null list would fail with a
        // NullPointerException rather than a named message.
        Preconditions.checkNotNull(sections, "sections == null");
        for (DravoVioListSection section : sections) {
            section.validate();
        }
    }
}

/*
 * Models a settings tab as a list of sections, each holding a list of items, and validates the
 * tree top-down: the tab checks its section list, each section checks its item list, and each item
 * runs its own check.
 */
package co.sylavik.shared.mvp.setting.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class SettingsSectionConfigJson implements Validatable {
    private List<Sections> sections;

    public List<Sections> getSections() {
        return sections;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(sections, "sections should not be null");
        Preconditions.checkArgument(!sections.isEmpty(), "sections should not be empty");
        sections.forEach(Sections::validate);
    }

    public static class Sections implements Validatable {
        private List<SettingsSectionItemJson> items;

        public List<SettingsSectionItemJson> getItems() {
            return items;
        }

        @Override
        public void validate() throws RuntimeException {
            Preconditions.checkNotNull(items, "items should not be null");
            // A section with an empty item list fails here, before any item is checked.
            Preconditions.checkArgument(!items.isEmpty(), "items should not be empty");
            items.forEach(SettingsSectionItemJson::validate);
        }
    }
}

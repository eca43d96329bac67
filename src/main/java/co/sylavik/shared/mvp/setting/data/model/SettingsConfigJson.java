package co.sylavik.shared.mvp.setting.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import app.settings3.SettingItem;

import java.util.Optional;
import java.util.stream.Stream;

/**
 * Root of the settings config. Both tabs are required, and validate() fails on the first problem
 * it finds.
 */
public class SettingsConfigJson implements Validatable {
    private String id;
    private SettingsSectionConfigJson generalTab;
    private SettingsSectionConfigJson premiumTab;

    public SettingsSectionConfigJson getGeneralTab() {
        return generalTab;
    }

    public String getId() {
        return id;
    }

    public SettingsSectionConfigJson getPremiumTab() {
        return premiumTab;
    }

    /**
     * The url of the first item of the given type, general tab first, then premium; empty when no
     * item has that type or its url is null.
     */
    public Optional<String> findLabel(SettingItem type) {
        return Stream.concat(generalTab.getSections().stream(), premiumTab.getSections().stream())
                .flatMap(section -> section.getItems().stream())
                .filter(item -> item.getType() == type)
                .findFirst()
                .map(SettingsSectionItemJson::getUrl);
    }

    @Override
    public void validate() throws RuntimeException {
        // Each null check runs before the tab's own validate(), so a missing tab fails with its
        // message instead of a NullPointerException. The general tab is checked first.
        Preconditions.checkNotNull(generalTab, " general tab should not be null");
        generalTab.validate();
        Preconditions.checkNotNull(premiumTab, " premium tab should not be null");
        premiumTab.validate();
    }
}

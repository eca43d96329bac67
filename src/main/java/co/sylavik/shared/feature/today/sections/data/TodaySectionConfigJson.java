/*
 * Holds the configuration of one section on the today screen: its titles, introduction, call to
 * action, header flag, display condition, type and a key to external content config. Fields are
 * private with getters only and no setters. Equality and hashing cover six of the nine fields, and
 * validation ties contentConfigKey to the section type.
 */
package co.sylavik.shared.feature.today.sections.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

import todaysections.TodaySectionType;

public class TodaySectionConfigJson implements Validatable {
    private String contentConfigKey;
    private String cta;
    private String introduction;
    private String longTitle;
    private String sectionId;
    private boolean showHeader;
    private String showSectionCondition;
    private String title;
    private TodaySectionType type;

    /**
     * introduction, longTitle and sectionId are ignored, so two sections differing only in those
     * compare equal; hashCode hashes the same six fields, keeping the two consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TodaySectionConfigJson todaySectionConfigJson = (TodaySectionConfigJson) obj;
        if (this.showHeader == todaySectionConfigJson.showHeader && Objects.equals(this.title, todaySectionConfigJson.title) && this.type == todaySectionConfigJson.type && Objects.equals(this.showSectionCondition, todaySectionConfigJson.showSectionCondition) && Objects.equals(this.contentConfigKey, todaySectionConfigJson.contentConfigKey) && Objects.equals(this.cta, todaySectionConfigJson.cta)) {
            return true;
        }
        return false;
    }

    public String getContentConfigKey() {
        return this.contentConfigKey;
    }

    public String getCta() {
        return this.cta;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public String getLongTitle() {
        return this.longTitle;
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public String getShowSectionCondition() {
        return this.showSectionCondition;
    }

    public String getTitle() {
        return this.title;
    }

    public TodaySectionType getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.title, this.type, this.showSectionCondition, Boolean.valueOf(this.showHeader), this.contentConfigKey, this.cta});
    }

    public boolean shouldShowHeader() {
        return this.showHeader;
    }

    @Override
    public void validate() throws RuntimeException {
        // contentConfigKey is checked only for types whose needsExternalConfig returns true, and
        // the failure message names that type; a null type throws NullPointerException here.
        if (this.type.needsExternalConfig()) {
            String str = this.contentConfigKey;
            Preconditions.checkNotEmpty("contentConfigKey cannot be empty for type: [" + this.type.toString() + "]", str);
        }
    }
}

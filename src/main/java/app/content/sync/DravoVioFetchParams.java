/*
 * Bundles the arguments of one skill-track fetch and implements the accessors of
 * DravoVioFetchParamsBase. equals compares all eleven values against any DravoVioFetchParamsBase
 * through its accessors. hashCode mixes the same eleven values in the same order, so two equal
 * DravoVioFetchParams hash alike. toString lists every field, printing skillInProgressServerId
 * under the label skillIdInProgress.
 */
package app.content.sync;

import app.camera.impl.ToStringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Value object for one skill-track fetch. Only dravoVioId and lang are rejected when null. The
 * other references are stored as given, and the map is kept by reference, not copied.
 */
public final class DravoVioFetchParams extends DravoVioFetchParamsBase {
    public final String dravoVioId;
    public final String contentExperimentName;
    public final int major;
    public final int minor;
    public final String lang;
    /**
     * Nullable: null matches only null in equals and contributes 0 to hashCode.
     */
    public final Integer numberOfSkillsRequested;
    public final boolean limitSkillLevelsToFirstGoal;
    public final boolean limitSkillLevelsToFirstSkill;
    /**
     * Typed as Map but filled from a HashMap argument; equals relies on Map.equals, so two
     * distinct maps with the same entries compare equal.
     */
    public final Map<String, String> userProperties;
    /**
     * Exposed through skillIdInProgress rather than an accessor of its own name.
     */
    public final String skillInProgressServerId;
    public final String blueprintId;

    public DravoVioFetchParams(
            String dravoVioId,
            String contentExperimentName,
            int major,
            int minor,
            String lang,
            Integer numberOfSkillsRequested,
            boolean limitSkillLevelsToFirstGoal,
            boolean limitSkillLevelsToFirstSkill,
            HashMap<String, String> userProperties,
            String skillInProgressServerId,
            String blueprintId) {
        // These two checks let equals, hashCode and toString use dravoVioId and lang without
        // null guards.
        if (dravoVioId == null) {
            throw new NullPointerException("Null dravoVioId");
        }
        this.dravoVioId = dravoVioId;
        this.contentExperimentName = contentExperimentName;
        this.major = major;
        this.minor = minor;
        if (lang == null) {
            throw new NullPointerException("Null lang");
        }
        this.lang = lang;
        this.numberOfSkillsRequested = numberOfSkillsRequested;
        this.limitSkillLevelsToFirstGoal = limitSkillLevelsToFirstGoal;
        this.limitSkillLevelsToFirstSkill = limitSkillLevelsToFirstSkill;
        this.userProperties = userProperties;
        this.skillInProgressServerId = skillInProgressServerId;
        this.blueprintId = blueprintId;
    }

    @Override
    public final String blueprintId() {
        return blueprintId;
    }

    @Override
    public final String contentExperimentName() {
        return contentExperimentName;
    }

    @Override
    public final String lang() {
        return lang;
    }

    @Override
    public final boolean limitSkillLevelsToFirstGoal() {
        return limitSkillLevelsToFirstGoal;
    }

    @Override
    public final boolean limitSkillLevelsToFirstSkill() {
        return limitSkillLevelsToFirstSkill;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DravoVioFetchParamsBase can compare equal, because the other side is read only
        // through its accessors. Nullable fields count as equal when both are null.
        if (o instanceof DravoVioFetchParamsBase) {
            DravoVioFetchParamsBase other = (DravoVioFetchParamsBase) o;
            // The && chain stops at the first mismatch, so the required id is compared first and
            // the later fields are read only when earlier ones match.
            if (dravoVioId.equals(other.dravoVioId())
                    && (contentExperimentName == null ? other.contentExperimentName() == null
                            : contentExperimentName.equals(other.contentExperimentName()))
                    && major == other.major()
                    && minor == other.minor()
                    && lang.equals(other.lang())
                    && (numberOfSkillsRequested == null ? other.numberOfSkillsRequested() == null
                            : numberOfSkillsRequested.equals(other.numberOfSkillsRequested()))
                    && limitSkillLevelsToFirstGoal == other.limitSkillLevelsToFirstGoal()
                    && limitSkillLevelsToFirstSkill == other.limitSkillLevelsToFirstSkill()
                    && (userProperties == null ? other.userProperties() == null
                            : userProperties.equals(other.userProperties()))
                    && (skillInProgressServerId == null ? other.skillIdInProgress() == null
                            : skillInProgressServerId.equals(other.skillIdInProgress()))
                    && (blueprintId == null ? other.blueprintId() == null : blueprintId.equals(other.blueprintId()))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int major() {
        return major;
    }

    @Override
    public final int minor() {
        return minor;
    }

    @Override
    public final Integer numberOfSkillsRequested() {
        return numberOfSkillsRequested;
    }

    @Override
    public final int hashCode() {
        // Each step XORs one field's hash into h and multiplies by 1000003, in the same field
        // order as equals; 0xf4243 equals 1000003, so the first step is (id hash ^ 1000003) *
        // 1000003. Overflow wraps under Java int arithmetic and throws nothing.
        int h = (dravoVioId.hashCode() ^ 0xf4243) * 1000003;
        h = ((((h ^ (contentExperimentName == null ? 0 : contentExperimentName.hashCode())) * 1000003 ^ major)
                * 1000003 ^ minor) * 1000003 ^ lang.hashCode()) * 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses;
        // the negated ternary for limitSkillLevelsToFirstSkill maps the same way.
        h = ((((h ^ (numberOfSkillsRequested == null ? 0 : numberOfSkillsRequested.hashCode())) * 1000003
                ^ (limitSkillLevelsToFirstGoal ? 1231 : 1237)) * 1000003 ^ (!limitSkillLevelsToFirstSkill ? 1237 : 1231))
                * 1000003 ^ (userProperties == null ? 0 : userProperties.hashCode())) * 1000003;
        h = (h ^ (skillInProgressServerId == null ? 0 : skillInProgressServerId.hashCode())) * 1000003;
        // The last field is XORed in without a final multiply.
        return h ^ (blueprintId != null ? blueprintId.hashCode() : 0);
    }

    @Override
    public final String skillIdInProgress() {
        return skillInProgressServerId;
    }

    @Override
    public final String dravoVioId() {
        return dravoVioId;
    }

    @Override
    public final Map<String, String> userProperties() {
        return userProperties;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" through StringBuilder.append; blueprintId and the closing
        // brace are handed to the helper separately.
        return ToStringHelper.appendAndBuild(new StringBuilder("DravoVioFetchParams{dravoVioId=").append(dravoVioId)
                .append(", contentExperimentName=").append(contentExperimentName).append(", major=").append(major)
                .append(", minor=").append(minor).append(", lang=").append(lang)
                .append(", numberOfSkillsRequested=").append(numberOfSkillsRequested)
                .append(", limitSkillLevelsToFirstGoal=").append(limitSkillLevelsToFirstGoal)
                .append(", limitSkillLevelsToFirstSkill=").append(limitSkillLevelsToFirstSkill)
                .append(", userProperties=").append(userProperties)
                .append(", skillIdInProgress=").append(skillInProgressServerId).append(", blueprintId="),
                blueprintId, "}");
    }
}

/*
 * Immutable value describing one reminder disabler: id, ritual type, condition, notification flag,
 * title and an optional summary. The constructor rejects null for every reference field except
 * summary. This lets equals, hashCode and toString dereference those fields directly and
 * special-case only summary. Equality is checked through the getters of the abstract
 * RitualReminderDisabler, so any implementation with the same values compares equal.
 */
package app.ritual.reminder;

import app.camera.impl.ToStringHelper;

import co.sylavik.shared.data.enums.RitualType;

public final class RitualReminderDisablerModel extends RitualReminderDisabler {
    public final String id;
    public final RitualType ritualType;
    public final String condition;
    public final boolean shouldSendNotification;
    public final String title;
    public final String summary;

    /**
     * Fields are checked in parameter order, so the NullPointerException message names the first
     * null one, and earlier fields are already assigned when it is thrown.
     */
    public RitualReminderDisablerModel(String id, RitualType ritualType, String condition, boolean shouldSendNotification, String title, String summary) {
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            if (ritualType == null) {
                throw new NullPointerException("Null ritualType");
            } else {
                this.ritualType = ritualType;
                if (condition == null) {
                    throw new NullPointerException("Null condition");
                } else {
                    this.condition = condition;
                    this.shouldSendNotification = shouldSendNotification;
                    if (title == null) {
                        throw new NullPointerException("Null title");
                    } else {
                        this.title = title;
                        // summary is the only reference field allowed to be null.
                        this.summary = summary;
                    }
                }
            }
        }
    }

    @Override
    public final String getCondition() {
        return this.condition;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final RitualType getRitualType() {
        return this.ritualType;
    }

    @Override
    public final boolean isShouldSendNotification() {
        return this.shouldSendNotification;
    }

    @Override
    public final String getSummary() {
        return this.summary;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if(o == this) {
            return equal;
        } else if(!(o instanceof RitualReminderDisabler)) {
            return false;
        } else {
            RitualReminderDisabler other = (RitualReminderDisabler)o;
            String otherId;
            // The five required fields are compared first, and summary is compared only when all
            // of them match.
            if(this.id.equals(otherId = other.getId()) && this.ritualType.equals(other.getRitualType()) && this.condition.equals(other.getCondition()) && this.shouldSendNotification == other.isShouldSendNotification() && this.title.equals(other.getTitle())) {
                String summary;
                // Null-safe summary check: two null summaries are equal, while a null and a
                // non-null summary are not.
                if((summary = this.summary) == null) {
                    if(other.getSummary() == null) {
                        return equal;
                    }
                } else if(summary.equals(other.getSummary())) {
                    return equal;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field, starting
        // from id's hash XOR 1000003; the boolean contributes 1231 for true and 1237 for false,
        // the same values Boolean.hashCode uses.
        int hash = (((((this.id.hashCode() ^ 1000003) * 1000003 ^ this.ritualType.hashCode()) * 1000003
                ^ this.condition.hashCode()) * 1000003 ^ (this.shouldSendNotification ? 1231 : 1237)) * 1000003
                ^ this.title.hashCode()) * 1000003;
        // A null summary contributes 0, so the hash is then just the product computed above.
        return hash ^ (this.summary == null ? 0 : this.summary.hashCode());
    }

    @Override
    public final String toString() {
        // Required fields are appended directly, while summary and the closing brace are handed to
        // ToStringHelper.finish.
        StringBuilder builder = (new StringBuilder("RitualReminderDisablerModel{id=")).append(this.id).append(", ritualType=").append(this.ritualType).append(", condition=").append(this.condition).append(", shouldSendNotification=").append(this.shouldSendNotification).append(", title=").append(this.title).append(", summary=");
        return ToStringHelper.finish(builder, this.summary, "}");
    }
}

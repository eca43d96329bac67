/*
 * Describes the event that started a rule run: a name, analytics parameters and a trigger time,
 * with -1 as the time for events built by name alone. Rule scripts receive it under the variable
 * name triggeredEvent. The isIs-prefixed predicates let expressions test for goal events by exact
 * name, and for ritual reminders by name plus a Type property matched against a RitualType.
 */
package co.sylavik.shared.ruleengine;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;

import co.sylavik.shared.data.enums.RitualType;

import java.util.Objects;

/**
 * Details of the event which triggered the rule engine.
 */
public class TriggeredEvent {
    /**
     * The key RuleEngine uses when it passes an event into a script's arguments.
     */
    public static final String VARIABLE_NAME = "triggeredEvent";
    /**
     * Shared instances created once when the class loads, each with empty parameters and time -1.
     */
    public static final TriggeredEvent BLANK = withName("");
    public static final TriggeredEvent DAILY_CHECK = withName("Daily Check");
    private final String name;
    private final AnalyticsEvent.EventParams properties;
    /**
     * -1 for events built by withName; create stores whatever value it is given.
     */
    private final long triggeredAt;

    private TriggeredEvent(String name, AnalyticsEvent.EventParams properties, long triggeredAt) {
        this.name = name;
        this.properties = properties;
        this.triggeredAt = triggeredAt;
    }

    public static TriggeredEvent create(String name, AnalyticsEvent.EventParams properties, long triggeredAt) {
        return new TriggeredEvent(name, properties, triggeredAt);
    }

    public static TriggeredEvent withName(String name) {
        return new TriggeredEvent(name, AnalyticsEvent.EventParams.EMPTY, -1);
    }

    public String getName() {
        return name;
    }

    public AnalyticsEvent.EventParams getProperties() {
        return properties;
    }

    public long getTriggeredAt() {
        return triggeredAt;
    }

    /**
     * Lets expressions read one parameter by key and returns whatever the event parameters hold
     * for it.
     */
    public Object properties(String key) {
        return properties.get(key);
    }

    public boolean isIsGoalComplete() {
        return name.equals("Skill Goal Complete");
    }

    public boolean isIsGoalProgressed() {
        return name.equals("Skill Goal Progressed");
    }

    public boolean isIsMorningRitualAlarm() {
        // The comparison is called on the RitualType text, so a missing Type property yields false
        // instead of throwing.
        return name.equals("Ritual Reminder Show") &&
                RitualType.MORNING.toString().equals(properties.get("Type"));
    }

    public boolean isIsAfternoonRitualAlarm() {
        return name.equals("Ritual Reminder Show") &&
                RitualType.AFTERNOON.toString().equals(properties.get("Type"));
    }

    public boolean isIsEveningRitualAlarm() {
        return name.equals("Ritual Reminder Show") &&
                RitualType.EVENING.toString().equals(properties.get("Type"));
    }

    public boolean isIsCustomRitualAlarm() {
        return name.equals("Ritual Reminder Show") &&
                RitualType.CUSTOM.toString().equals(properties.get("Type"));
    }

    @Override
    public String toString() {
        return "TriggeredEvent{" +
                "name='" + name + '\'' +
                ", properties=" + b2_2.a1(properties) +
                ", triggeredAt=" + b2_2.a1(triggeredAt) +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TriggeredEvent that = (TriggeredEvent) o;
        // The time is part of equality, so two events with the same name and parameters are equal
        // only if they share a trigger time, as withName events do with -1.
        return triggeredAt == that.triggeredAt
                && name.equals(that.name)
                && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, properties, triggeredAt);
    }
}

/*
 * Holds an optional default time, as hour and minute, for one named ritual, and validate enforces
 * a 24-hour clock range on it.
 */
package co.sylavik.shared.data.ritual.remote;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

public class RitualDefaultConfig implements Validatable{

    private String name;
    private Integer hour;
    private Integer minute;

    /**
     * Assigns the values as given; nothing is checked until validate runs.
     */
    public static RitualDefaultConfig newInstance(String name, Integer hour, Integer minute) {
        RitualDefaultConfig ritualDefaultConfig = new RitualDefaultConfig();
        ritualDefaultConfig.name = name;
        ritualDefaultConfig.hour = hour;
        ritualDefaultConfig.minute = minute;
        return ritualDefaultConfig;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public String getName() {
        return name;
    }

    @Override
    public void validate() {
        // Checks run when b2_2.x0(name) is true or either time part is set; hour 7 with a null
        // minute fails requireNonNull, while hour 24 with minute 0 fails the 0 to 23 range.
        if(b2_2.x0(name) || hour != null || minute != null){
            // Both hour and minute are required once any of them is checked
            Objects.requireNonNull(hour);
            Objects.requireNonNull(minute);
            Preconditions.checkCondition(hour >= 0 && hour <= 23);
            Preconditions.checkCondition(minute >= 0 && minute <= 59);
        }
    }
}

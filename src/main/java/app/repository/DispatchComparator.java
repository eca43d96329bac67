package app.repository;

import java.util.Comparator;

import co.sylavik.shared.data.SkillLevel;

/**
 * Comparator chosen by kind. Kind 7 (DispatchCallable 23, the goal progress fallback) orders
 * skill levels by their skill's position, latest first, so the first of a track's completed levels
 * is the one reached last (as BackgroundLoadTask takes the last one under ascending positions).
 */
public class DispatchComparator implements Comparator<Object> {
    private final int value;

    public DispatchComparator(int value) {
        this.value = value;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((SkillLevel) second).getSkill().getPosition()
                .compareTo(((SkillLevel) first).getSkill().getPosition());
    }
}

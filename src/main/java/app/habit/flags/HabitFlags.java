/*
 * Title, subtitle and locked are fixed at construction; visible and selected stay mutable and
 * start false.
 */
package app.habit.flags;

public final class HabitFlags {

    public final String title;
    public final String subtitle;
    public boolean visible;
    public boolean selected;
    public final boolean locked;

    public HabitFlags(String title, String subtitle, boolean locked) {
        this.title = title;
        this.subtitle = subtitle;
        this.locked = locked;
    }
}

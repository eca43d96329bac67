package app.congrat.scenes;

import text.TextFormatter;

/**
 * Built by ComponentProvider (case 0) with the text formatter it keeps; no line of the program
 * calls a member of it yet.
 */
public final class HabitIcons {

    public final TextFormatter textFormatter;

    public HabitIcons(TextFormatter textFormatter) {
        this.textFormatter = textFormatter;
    }
}

package relativetime;

import app.time.Clock;
import text.TextFormatter;

/**
 * Relative-time text ("2 hours ago") that app.wiring3.ServiceFactory (case 4) builds from the text
 * formatter and the clock; no line of the program calls a member of it yet.
 */
public final class RelativeTimeText {
    public final TextFormatter textFormatter;
    public final Clock clock;

    public RelativeTimeText(TextFormatter textFormatter, Clock clock) {
        this.textFormatter = textFormatter;
        this.clock = clock;
    }
}

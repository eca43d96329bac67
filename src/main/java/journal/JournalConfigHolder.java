/*
 * Holds one DateTimeLabelFormatter, passed in as journalTypesConfig and exposed unchanged as the
 * final field config.
 */
package journal;

import app.datelabels.DateTimeLabelFormatter;

public final class JournalConfigHolder {
    public final DateTimeLabelFormatter config;

    public JournalConfigHolder(DateTimeLabelFormatter journalTypesConfig) {
        this.config = journalTypesConfig;
    }
}

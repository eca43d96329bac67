package journaldata;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class JournalTextFormatter {

    public JournalTextFormatter() {
    }
}


package journal;

import presenter.ScreenNamed;

/** The journal screen, showing its entries. */
public interface JournalView extends ScreenNamed {
    void showEntries();
}

package entrylistui;

import content.ScreenState;

/**
 * Presenter of an entry list; it keeps the screen state it last received.
 */
public final class EntryListPresenter {
    public ScreenState screenState;
}

package app.dispatch6;

import app.mvi2.Reducer;

/**
 * Rebuilds the journal state's note setting from the "journal_day_note_disabled" feature, which
 * JournalPresenter listens to: notes are enabled only while that feature is off.
 */
public final class NoteSettingReducer implements Reducer<JournalDay> {
    public final JournalPresenter presenter;

    public NoteSettingReducer(JournalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public JournalDay reduce2(JournalDay state) {
        JournalDayValue.Builder builder = state.toBuilder();
        builder.noteEnabled = !presenter.featureFlags.isEnabled("journal_day_note_disabled");
        return builder.build();
    }
}

package app.journal;

import app.journalconfig.JournalConfig;

import co.sylavik.shared.data.TimeFrame;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * Builds the journal editor's config from the values JournalConfigRepository reads off the
 * config json. The editor uses the top questions as its items, the entry types, the default and
 * per-time-frame type, the editable past days, the note title and note length limits, the note
 * questions, whether the note title is hidden and the auto-scroll flag.
 * The config keeps the json's hash as its key, and the selfie flag for the camera. The journal and
 * habit ids and the further questions are not read by the editor and are not kept.
 */
public final class JournalConfigFactory {

    private JournalConfigFactory() {
    }

    public static JournalConfig create(int hash, String id, ImmutableList<String> types, String journalId,
                                       String habitId, int maxDaysInPast, ImmutableMap<String, TimeFrame> timeFrames,
                                       String defaultType, ImmutableList items, ImmutableList moreItems,
                                       boolean takeSelfie, boolean autoScrollToNote, ImmutableList<String> noteQuestions,
                                       boolean hideNoteTitle, Integer noteTitleCharLimit, Integer noteCharLimit) {
        return new JournalConfig(hash, id, items, types, defaultType, timeFrames, maxDaysInPast, hideNoteTitle,
                noteTitleCharLimit, noteCharLimit, noteQuestions, autoScrollToNote, takeSelfie);
    }
}

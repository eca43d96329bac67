/*
 * Holds the read side of the journal editor state and the factory for its starting value.
 * createInitialState fills a JournalEditorState.Builder with the current date as both date bounds,
 * empty collections, false flags, no type or config, and the three given limits. Reducers later
 * copy a state through toBuilder and change some of its fields. isUnchanged and isNoteTitleHidden
 * derive their answers from the abstract getters.
 */
package app.journal2;

import androidx.compose.ui.platform.b2_2;

import app.journalconfig.JournalConfig;

import co.sylavik.shared.util.ImmutablePair;

import com.google.common.collect.j0_2;
import com.google.common.collect.k0_2;

import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public abstract class JournalEditorState2 {

    public static JournalEditorState createInitialState(DateTime currentDate,
                                                        String formattedCurrentDate,
                                                        int minCount,
                                                        int maxCount,
                                                        int minWords) {
        JournalEditorState.Builder builder = new JournalEditorState.Builder();
        builder.step = DisplayStage.Initial;
        builder.type = null;
        // Only currentDate is checked. It feeds minDate, maxDate and the entry date, while
        // formattedCurrentDate is stored without a check.
        if (currentDate == null) {
            throw new NullPointerException("Null minDate");
        }
        builder.minDate = currentDate;
        builder.maxDate = currentDate;
        // No dates are offered at this point; JournalTask.reduce2 later fills availableDates from
        // JournalHelper.buildDateEntries.
        builder.availableDates = j0_2.v(Collections.emptyList());
        builder.entryId = null;
        builder.setDate(currentDate);
        builder.setFormattedDate(formattedCurrentDate);
        builder.typeQuestionKey = "";
        Boolean no = Boolean.FALSE;
        builder.shouldShowDeleteEntryButton = no;
        builder.answers = k0_2.d(Collections.emptyMap());
        builder.isSaveInProgress = no;
        builder.editable = no;
        builder.config = null;
        // minCount is stored as noteTitleLimit, maxCount as shortQuestionLimit and minWords as
        // noteLimit. JournalTask.reduce2 later overwrites the first two from the config.
        builder.noteTitleLimit = minCount;
        builder.shortQuestionLimit = maxCount;
        builder.noteLimit = minWords;
        builder.shouldShowNoteTitle = no;
        return builder.build();
    }

    /**
     * Initial is the stage before any config is applied; JournalTask.reduce2 sets NotShown when it
     * applies a config.
     */
    public enum DisplayStage {
        Initial,
        NotShown,
        ShowingQuestions,
        ShowingMoreQuestions,
        ShowingCamera,
        ShowingDatePicker,
    }

    public abstract DisplayStage getStage();

    public abstract String getEntryType();

    public abstract DateTime getCreatedDate();

    public abstract DateTime getUpdatedDate();

    public abstract DateTime getMinDate();

    public abstract DateTime getMaxDate();

    public abstract j0_2<ImmutablePair<LocalDate, String>> getDateSuggestions();

    public abstract JournalConfig getConfig();

    public abstract String getTypeKey();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getOriginalText();

    public abstract String getCurrentText();

    public abstract boolean isEditable();

    public abstract boolean isLoading();

    public abstract boolean isSaving();

    public abstract int getMinCount();

    public abstract int getMaxCount();

    public abstract int getMinWords();

    public abstract String getPlaceholder();

    public abstract String getHint();

    public abstract k0_2<String, String> getAttributes();

    public abstract boolean isDefaultTimeFrame();

    public final boolean isUnchanged() {
        String original = this.getOriginalText();
        String current = this.getCurrentText();
        // Both texts pass through b2_2.a1 before the comparison, so the state counts as unchanged
        // when the two results are equal, even if the raw strings differ.
        return b2_2.a1(original).equals(b2_2.a1(current));
    }

    public abstract JournalEditorState.Builder toBuilder();

    /** The note title is hidden when the state's config hides it; without a config it is shown. */
    public final boolean isNoteTitleHidden() {
        JournalConfig config = getConfig();
        return config != null && config.isNoteTitleHidden();
    }

    public abstract static class Builder {

    }
}

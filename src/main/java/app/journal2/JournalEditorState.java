/*
 * Immutable value holding what the journal editor screen shows: display stage, save and edit
 * flags, date range and date choices, the entry's texts and image, three text limits, answers and
 * config. Its getters meet the JournalEditorState2 contract, and each returns a field whose name
 * may differ; for example, getMaxDate returns date and getCreatedDate returns maxDate. New values
 * come from the Builder, either empty or copied from any JournalEditorState2, and build checks the
 * required fields before calling the constructor.
 */
package app.journal2;

import app.journalconfig.JournalConfig;
import org.joda.time.LocalDate;

import co.sylavik.shared.util.ImmutablePair;

import com.google.common.collect.j0_2;
import com.google.common.collect.k0_2;

import org.joda.time.DateTime;

/**
 * State of the journal editor screen.
 */
public final class JournalEditorState extends JournalEditorState2 {
    /**
     * Returned by getStage; JournalEditorHost.reduce2 sets it to NotShown.
     */
    public final DisplayStage step;
    public final boolean isSaveInProgress;
    public final boolean editable;
    /**
     * Returned by both getUpdatedDate and getMinDate; equals and the Builder read it only through
     * getUpdatedDate.
     */
    public final DateTime minDate;
    /**
     * Returned by getCreatedDate, not by getMaxDate.
     */
    public final DateTime maxDate;
    public final j0_2<ImmutablePair<LocalDate, String>> availableDates;
    /**
     * Returned by getEntryType. While it is null, JournalEditorHost saves the entry as new under
     * id "-1".
     */
    public final String entryId;
    /**
     * Returned by getCurrentText; JournalEditorHost puts it into the saved entry only when the
     * title is not hidden.
     */
    public final String noteTitle;
    /**
     * noteQuestion is returned by getOriginalText and note by getTypeKey.
     */
    public final String noteQuestion;
    public final String note;
    /**
     * The three limits are returned by getMinCount, getMinWords and getMaxCount, in this order.
     */
    public final int noteTitleLimit;
    public final int noteLimit;
    public final int shortQuestionLimit;
    /**
     * Returned by getMaxDate and saved as the entry's date.
     */
    public final DateTime date;
    /**
     * Returned by getTitle; reduce2 fills it from the calendar's formatted current date.
     */
    public final String formattedDate;
    public final String type;
    public final k0_2<String, String> answers;
    /**
     * Returned by getSubtitle; JournalEditorHost derives hasPhoto from it when labeling a new
     * entry.
     */
    public final String imageUri;
    public final String typeQuestionKey;
    /**
     * Returned by isLoading, so any code reading isLoading gets this flag.
     */
    public final boolean shouldShowDeleteEntryButton;
    public final JournalConfig config;
    /**
     * Returned by isDefaultTimeFrame.
     */
    public final boolean shouldShowNoteTitle;

    /**
     * Stores the arguments without checks. equals and hashCode dereference every field that build
     * marks required, so direct callers must pass those non-null.
     */
    public JournalEditorState(DisplayStage step,
                              boolean isSaveInProgress,
                              boolean editable,
                              DateTime minDate,
                              DateTime maxDate,
                              j0_2<ImmutablePair<LocalDate, String>> availableDates,
                              String entryId,
                              String noteTitle,
                              String noteQuestion,
                              String note,
                              int noteTitleLimit,
                              int noteLimit,
                              int shortQuestionLimit,
                              DateTime date,
                              String formattedDate,
                              String type,
                              k0_2<String, String> answers,
                              String imageUri,
                              String typeQuestionKey,
                              boolean shouldShowDeleteEntryButton,
                              JournalConfig config,
                              boolean shouldShowNoteTitle) {
        this.step = step;
        this.isSaveInProgress = isSaveInProgress;
        this.editable = editable;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.availableDates = availableDates;
        this.entryId = entryId;
        this.noteTitle = noteTitle;
        this.noteQuestion = noteQuestion;
        this.note = note;
        this.noteTitleLimit = noteTitleLimit;
        this.noteLimit = noteLimit;
        this.shortQuestionLimit = shortQuestionLimit;
        this.date = date;
        this.formattedDate = formattedDate;
        this.type = type;
        this.answers = answers;
        this.imageUri = imageUri;
        this.typeQuestionKey = typeQuestionKey;
        this.shouldShowDeleteEntryButton = shouldShowDeleteEntryButton;
        this.config = config;
        this.shouldShowNoteTitle = shouldShowNoteTitle;
    }

    @Override
    public final k0_2<String, String> getAttributes() {
        return answers;
    }

    @Override
    public final j0_2<ImmutablePair<LocalDate, String>> getDateSuggestions() {
        return availableDates;
    }

    @Override
    public final JournalConfig getConfig() {
        return config;
    }

    @Override
    public final DateTime getMaxDate() {
        return date;
    }

    @Override
    public final String getEntryType() {
        return entryId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any JournalEditorState2 and compares each field with the getter that returns it
        // here, so another subclass with matching getter values counts as equal. Nullable fields
        // are compared null-safe; required ones are dereferenced directly.
        if (o instanceof JournalEditorState2) {
            JournalEditorState2 that = (JournalEditorState2) o;
            return this.step.equals(that.getStage())
                    && (this.isSaveInProgress == that.isSaving())
                    && (this.editable == that.isEditable())
                    && this.minDate.equals(that.getUpdatedDate())
                    && this.maxDate.equals(that.getCreatedDate())
                    && this.availableDates.equals(that.getDateSuggestions())
                    && ((this.entryId == null) ? (that.getEntryType() == null) : this.entryId.equals(that.getEntryType()))
                    && ((this.noteTitle == null) ? (that.getCurrentText() == null) : this.noteTitle.equals(that.getCurrentText()))
                    && ((this.noteQuestion == null) ? (that.getOriginalText() == null) : this.noteQuestion.equals(that.getOriginalText()))
                    && ((this.note == null) ? (that.getTypeKey() == null) : this.note.equals(that.getTypeKey()))
                    && (this.noteTitleLimit == that.getMinCount())
                    && (this.noteLimit == that.getMinWords())
                    && (this.shortQuestionLimit == that.getMaxCount())
                    && this.date.equals(that.getMaxDate())
                    && this.formattedDate.equals(that.getTitle())
                    && ((this.type == null) ? (that.getPlaceholder() == null) : this.type.equals(that.getPlaceholder()))
                    && this.answers.equals(that.getAttributes())
                    && ((this.imageUri == null) ? (that.getSubtitle() == null) : this.imageUri.equals(that.getSubtitle()))
                    && this.typeQuestionKey.equals(that.getHint())
                    && (this.shouldShowDeleteEntryButton == that.isLoading())
                    && ((this.config == null) ? (that.getConfig() == null) : this.config.equals(that.getConfig()))
                    && (this.shouldShowNoteTitle == that.isDefaultTimeFrame());
        }
        return false;
    }

    @Override
    public final String getTitle() {
        return formattedDate;
    }

    @Override
    public final String getSubtitle() {
        return imageUri;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 then XORs in
        // the field's hash. A null adds 0, a boolean adds 1231 or 1237 as Boolean.hashCode does,
        // and int overflow wraps. The same fields are compared in equals, so two equal
        // JournalEditorStates hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.step.hashCode();
        h *= 1000003;
        h ^= this.isSaveInProgress ? 1231 : 1237;
        h *= 1000003;
        h ^= this.editable ? 1231 : 1237;
        h *= 1000003;
        h ^= this.minDate.hashCode();
        h *= 1000003;
        h ^= this.maxDate.hashCode();
        h *= 1000003;
        h ^= this.availableDates.hashCode();
        h *= 1000003;
        h ^= (this.entryId == null) ? 0 : this.entryId.hashCode();
        h *= 1000003;
        h ^= (this.noteTitle == null) ? 0 : this.noteTitle.hashCode();
        h *= 1000003;
        h ^= (this.noteQuestion == null) ? 0 : this.noteQuestion.hashCode();
        h *= 1000003;
        h ^= (this.note == null) ? 0 : this.note.hashCode();
        h *= 1000003;
        h ^= this.noteTitleLimit;
        h *= 1000003;
        h ^= this.noteLimit;
        h *= 1000003;
        h ^= this.shortQuestionLimit;
        h *= 1000003;
        h ^= this.date.hashCode();
        h *= 1000003;
        h ^= this.formattedDate.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= this.answers.hashCode();
        h *= 1000003;
        h ^= (this.imageUri == null) ? 0 : this.imageUri.hashCode();
        h *= 1000003;
        h ^= this.typeQuestionKey.hashCode();
        h *= 1000003;
        h ^= this.shouldShowDeleteEntryButton ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.config == null) ? 0 : this.config.hashCode();
        h *= 1000003;
        h ^= this.shouldShowNoteTitle ? 1231 : 1237;
        return h;
    }

    /**
     * isEditable returns editable and isSaving returns isSaveInProgress; the Builder copies each
     * back into its own field.
     */
    @Override
    public final boolean isEditable() {
        return editable;
    }

    @Override
    public final DateTime getCreatedDate() {
        return maxDate;
    }

    @Override
    public final DateTime getUpdatedDate() {
        return minDate;
    }

    @Override
    public final DateTime getMinDate() {
        // Returns the same field as getUpdatedDate.
        return minDate;
    }

    @Override
    public final boolean isSaving() {
        return isSaveInProgress;
    }

    @Override
    public final String getTypeKey() {
        return note;
    }

    @Override
    public final int getMinWords() {
        return noteLimit;
    }

    @Override
    public final String getOriginalText() {
        return noteQuestion;
    }

    @Override
    public final String getCurrentText() {
        return noteTitle;
    }

    @Override
    public final int getMinCount() {
        return noteTitleLimit;
    }

    @Override
    public final int getMaxCount() {
        return shortQuestionLimit;
    }

    @Override
    public final boolean isLoading() {
        return shouldShowDeleteEntryButton;
    }

    @Override
    public final boolean isDefaultTimeFrame() {
        return shouldShowNoteTitle;
    }

    @Override
    public final String toString() {
        // Labels use field names, not getter names; for example, the value returned by getMaxDate
        // prints as date=.
        return new StringBuilder("JournalEditorState{")
                .append("step=").append(step)
                .append(", isSaveInProgress=").append(isSaveInProgress)
                .append(", editable=").append(editable)
                .append(", minDate=").append(minDate)
                .append(", maxDate=").append(maxDate)
                .append(", availableDates=").append(availableDates)
                .append(", entryId=").append(entryId)
                .append(", noteTitle=").append(noteTitle)
                .append(", noteQuestion=").append(noteQuestion)
                .append(", note=").append(note)
                .append(", noteTitleLimit=").append(noteTitleLimit)
                .append(", noteLimit=").append(noteLimit)
                .append(", shortQuestionLimit=").append(shortQuestionLimit)
                .append(", date=").append(date)
                .append(", formattedDate=").append(formattedDate)
                .append(", type=").append(type)
                .append(", answers=").append(answers)
                .append(", imageUri=").append(imageUri)
                .append(", typeQuestionKey=").append(typeQuestionKey)
                .append(", shouldShowDeleteEntryButton=").append(shouldShowDeleteEntryButton)
                .append(", config=").append(config)
                .append(", shouldShowNoteTitle=").append(shouldShowNoteTitle)
                .append("}")
                .toString();
    }

    @Override
    public final DisplayStage getStage() {
        return step;
    }

    @Override
    public final Builder toBuilder() {
        // Copies every field through Builder(JournalEditorState2), so toBuilder().build() gives a
        // state equal to this one.
        return new Builder(this);
    }

    @Override
    public final String getPlaceholder() {
        // Returns type, which JournalEditorHost passes as the third argument of
        // JournalEntries.create.
        return type;
    }

    @Override
    public final String getHint() {
        return typeQuestionKey;
    }

    /**
     * Fields are boxed or references so that null means unset; build reports unset required fields
     * instead of storing them.
     */
    public static final class Builder extends JournalEditorState2.Builder {
        public DisplayStage step;
        public Boolean isSaveInProgress;
        public Boolean editable;
        public DateTime minDate;
        public DateTime maxDate;
        public j0_2<ImmutablePair<LocalDate, String>> availableDates;
        public String entryId;
        public String noteTitle;
        public String noteQuestion;
        public String note;
        public Integer noteTitleLimit;
        public Integer noteLimit;
        public Integer shortQuestionLimit;
        public DateTime date;
        public String formattedDate;
        public String type;
        public k0_2<String, String> answers;
        public String imageUri;
        public String typeQuestionKey;
        public Boolean shouldShowDeleteEntryButton;
        public JournalConfig config;
        public Boolean shouldShowNoteTitle;

        /**
         * Every field starts null, so each required field must be assigned before build.
         */
        public Builder() {
        }

        /**
         * Each field is read from the getter that returns it in JournalEditorState (maxDate from
         * getCreatedDate, date from getMaxDate), so the copy matches the source field for field.
         * Primitive results are boxed.
         */
        public Builder(JournalEditorState2 source) {
            this.step = source.getStage();
            this.isSaveInProgress = source.isSaving();
            this.editable = source.isEditable();
            this.minDate = source.getUpdatedDate();
            this.maxDate = source.getCreatedDate();
            this.availableDates = source.getDateSuggestions();
            this.entryId = source.getEntryType();
            this.noteTitle = source.getCurrentText();
            this.noteQuestion = source.getOriginalText();
            this.note = source.getTypeKey();
            this.noteTitleLimit = source.getMinCount();
            this.noteLimit = source.getMinWords();
            this.shortQuestionLimit = source.getMaxCount();
            this.date = source.getMaxDate();
            this.formattedDate = source.getTitle();
            this.type = source.getPlaceholder();
            this.answers = source.getAttributes();
            this.imageUri = source.getSubtitle();
            this.typeQuestionKey = source.getHint();
            this.shouldShowDeleteEntryButton = source.isLoading();
            this.config = source.getConfig();
            this.shouldShowNoteTitle = source.isDefaultTimeFrame();
        }

        /**
         * Required: step, isSaveInProgress, editable, minDate, maxDate, availableDates, the three limits,
         * date, formattedDate, answers, typeQuestionKey and both show flags. entryId, noteTitle,
         * noteQuestion, note, type, imageUri and config may stay null.
         */
        public final JournalEditorState build() {
            // Each unset required field appends its name with a leading space; with step and date
            // unset the message reads "Missing required properties: step date".
            String missing = "";
            if (step == null) {
                missing += " step";
            }
            if (isSaveInProgress == null) {
                missing += " isSaveInProgress";
            }
            if (editable == null) {
                missing += " editable";
            }
            if (minDate == null) {
                missing += " minDate";
            }
            if (maxDate == null) {
                missing += " maxDate";
            }
            if (availableDates == null) {
                missing += " availableDates";
            }
            if (noteTitleLimit == null) {
                missing += " noteTitleLimit";
            }
            if (noteLimit == null) {
                missing += " noteLimit";
            }
            if (shortQuestionLimit == null) {
                missing += " shortQuestionLimit";
            }
            if (date == null) {
                missing += " date";
            }
            if (formattedDate == null) {
                missing += " formattedDate";
            }
            if (answers == null) {
                missing += " answers";
            }
            if (typeQuestionKey == null) {
                missing += " typeQuestionKey";
            }
            if (shouldShowDeleteEntryButton == null) {
                missing += " shouldShowDeleteEntryButton";
            }
            if (shouldShowNoteTitle == null) {
                missing += " shouldShowNoteTitle";
            }
            // One exception reports every unset required field at once, not only the first one
            // found.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed flags and limits are unboxed here, which the check above keeps from
            // failing.
            return new JournalEditorState(
                    step,
                    isSaveInProgress,
                    editable,
                    minDate,
                    maxDate,
                    availableDates,
                    entryId,
                    noteTitle,
                    noteQuestion,
                    note,
                    noteTitleLimit,
                    noteLimit,
                    shortQuestionLimit,
                    date,
                    formattedDate,
                    type,
                    answers,
                    imageUri,
                    typeQuestionKey,
                    shouldShowDeleteEntryButton,
                    config,
                    shouldShowNoteTitle);
        }

        /**
         * Unlike assigning the public field, this setter rejects null at once with
         * NullPointerException instead of waiting for build.
         */
        public final Builder setDate(DateTime date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        /**
         * Same null rule as setDate.
         */
        public final Builder setFormattedDate(String formattedDate) {
            if (formattedDate == null) {
                throw new NullPointerException("Null formattedDate");
            }
            this.formattedDate = formattedDate;
            return this;
        }
    }
}

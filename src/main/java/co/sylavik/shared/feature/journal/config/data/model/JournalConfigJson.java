/*
 * Journal configuration model whose validate both checks and normalises the parsed fields. It
 * clamps the editable past-day window and validates every question in both lists. It ties the
 * default entry type and the per-time-frame map to the choices of any TYPE_OF_ENTRY question, and
 * limits how moreQuestions, noteQuestions and the note title settings may be combined. Question
 * types are resolved with JournalQuestionType.valueOf, so a type string outside that enum throws
 * IllegalArgumentException. equals and hashCode compare every field except the day window.
 */
package co.sylavik.shared.feature.journal.config.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.TimeFrame;
import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class JournalConfigJson implements Validatable {
    /**
     * Upper bound for the day window; validate lowers larger values to this rather than rejecting
     * them.
     */
    private static final int MAX_NUMBER_OF_PAST_DAYS_WITH_EDITING_ALLOWED = 365;

    public String journalId;
    public String habitId;
    /**
     * Primitive, so it is 0 when never set, and 0 passes the non-negative check in validate.
     */
    public int numberOfPastDaysWithEditingAllowed;
    public String initialTypeOfEntryDefault;
    public Map<String, TimeFrame> initialTypeOfEntryPerTimeFrame;
    public List<JournalQuestionJson> questions;
    public List<JournalQuestionJson> moreQuestions;
    public Boolean takeSelfie;
    public Boolean autoScrollToNote;
    public List<String> noteQuestions;
    public Boolean hideNoteTitle;
    public Integer noteTitleCharLimit;
    public Integer noteCharLimit;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JournalConfigJson config = (JournalConfigJson) o;
        // journalId, habitId and initialTypeOfEntryDefault are dereferenced on this object without
        // a null check, so those three must be set before equals is called; the remaining fields
        // compare null-safely.
        return journalId.equals(config.journalId)
                && habitId.equals(config.habitId)
                && initialTypeOfEntryDefault.equals(config.initialTypeOfEntryDefault)
                && Objects.equals(initialTypeOfEntryPerTimeFrame, config.initialTypeOfEntryPerTimeFrame)
                && Objects.equals(questions, config.questions)
                && Objects.equals(moreQuestions, config.moreQuestions)
                && Objects.equals(takeSelfie, config.takeSelfie)
                && Objects.equals(autoScrollToNote, config.autoScrollToNote)
                && Objects.equals(noteQuestions, config.noteQuestions)
                && Objects.equals(hideNoteTitle, config.hideNoteTitle)
                && Objects.equals(noteTitleCharLimit, config.noteTitleCharLimit)
                && Objects.equals(noteCharLimit, config.noteCharLimit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                journalId,
                habitId,
                initialTypeOfEntryDefault,
                initialTypeOfEntryPerTimeFrame,
                questions,
                moreQuestions,
                takeSelfie,
                autoScrollToNote,
                noteQuestions,
                hideNoteTitle,
                noteTitleCharLimit,
                noteCharLimit);
    }

    @Override
    public String toString() {
        return "JournalConfigJson{"
                + "journalId='" + journalId + '\''
                + ", habitId='" + habitId + '\''
                + ", numberOfPastDaysWithEditingAllowed=" + numberOfPastDaysWithEditingAllowed
                + ", initialTypeOfEntryDefault=" + initialTypeOfEntryDefault
                + ", questions='" + questions + '\''
                + ", moreQuestions='" + moreQuestions + '\''
                + ", takeSelfie='" + takeSelfie + '\''
                + ", autoScrollToNote='" + autoScrollToNote + '\''
                + ", noteQuestions='" + noteQuestions + '\''
                + ", hideNoteTitle='" + hideNoteTitle + '\''
                + ", noteTitleCharLimit='" + noteTitleCharLimit + '\''
                + ", noteCharLimit='" + noteCharLimit + '\''
                + '}';
    }

    @Override
    public void validate() {
        Preconditions.checkNotEmpty("journalId should not be null or empty", journalId);
        Preconditions.checkNotEmpty("habitId should not be null or empty", habitId);
        Preconditions.checkArgument(numberOfPastDaysWithEditingAllowed >= 0, "numberOfPastDaysWithEditingAllowed cannot be negative");
        // Clamped in place: 400 becomes 365, so validate changes the object as well as checking
        // it.
        if (numberOfPastDaysWithEditingAllowed > MAX_NUMBER_OF_PAST_DAYS_WITH_EDITING_ALLOWED) {
            numberOfPastDaysWithEditingAllowed = MAX_NUMBER_OF_PAST_DAYS_WITH_EDITING_ALLOWED;
        }
        if (questions != null) {
            for (JournalQuestionJson question : questions) {
                // Each question is validated first, which rejects an empty or null type before
                // valueOf is reached on the next line.
                question.validate();
                // With more than one TYPE_OF_ENTRY question, the default and the map keys are
                // checked against each one's choices in turn.
                if (JournalQuestionType.valueOf(question.type) == JournalQuestionType.TYPE_OF_ENTRY) {
                    List<String> choiceValues = question.choices.stream().map(JournalConfigJson::choiceValue).collect(Collectors.toList());
                    // For example, choices with values "a" and "b" and a default of "c" fail here;
                    // with no TYPE_OF_ENTRY question the default is never checked.
                    Preconditions.checkArgument(choiceValues.contains(initialTypeOfEntryDefault),
                            "initialTypeOfEntryDefault should have one of the values from TYPE question");
                    if (initialTypeOfEntryPerTimeFrame != null) {
                        // An empty map passes, since containsAll of an empty key set is true.
                        Preconditions.checkArgument(choiceValues.containsAll(initialTypeOfEntryPerTimeFrame.keySet()),
                                "initialTypeOfEntryPerTimeFrame should only contain keys from choice values of TYPE question");
                    }
                }
            }
        }
        if (moreQuestions != null) {
            // moreQuestions is allowed only alongside questions that hold exactly one MORE_INFO
            // question, and may itself hold neither MORE_INFO nor TYPE_OF_ENTRY questions.
            Preconditions.checkNotNull(questions, "questions should not be null");
            Preconditions.checkState(countQuestionOfType(JournalQuestionType.MORE_INFO, questions) == 1);
            Preconditions.checkState(countQuestionOfType(JournalQuestionType.MORE_INFO, moreQuestions) == 0);
            Preconditions.checkState(countQuestionOfType(JournalQuestionType.TYPE_OF_ENTRY, moreQuestions) == 0);
            // The counts above call valueOf on each moreQuestions type before these validate
            // calls, so an unknown type surfaces there as IllegalArgumentException.
            for (JournalQuestionJson question : moreQuestions) {
                question.validate();
            }
        }
        // Boolean.TRUE.equals treats a null hideNoteTitle as false, so noteQuestions is only
        // forbidden when the flag is explicitly true.
        if (Boolean.TRUE.equals(hideNoteTitle)) {
            Preconditions.checkArgument(noteQuestions == null, "noteQuestions should not be present when hideNoteTitle is true");
        }

        if (noteTitleCharLimit != null) {

            // The null test comes first so the unboxing in !hideNoteTitle never sees null; a limit
            // together with hideNoteTitle true fails.
            Preconditions.checkArgument(hideNoteTitle == null || !hideNoteTitle,

                    "noteTitleCharLimit is present in the config while note title is not used (hideNoteTitle null or false)");

        }

    }

    /**
     * Returns 0 for a null list, so callers need not check it first; the parameter shadows the
     * field of the same name.
     */
    private long countQuestionOfType(JournalQuestionType type, List<JournalQuestionJson> questions) {
        if (questions == null) {
            return 0;
        }
        return questions.stream()
                .filter(question -> JournalConfigJson.isQuestionOfType(type, question))
                .count();
    }

    private static boolean isQuestionOfType(JournalQuestionType type, JournalQuestionJson question) {
        return JournalQuestionType.valueOf(question.type) == type;
    }


    /**
     * Public static so it can serve as the method reference that maps choices to their values in
     * validate.
     */
    public static String choiceValue(JournalChoiceJson choice) {
        return choice.value;
    }
}

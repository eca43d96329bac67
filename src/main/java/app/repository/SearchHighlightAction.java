/*
 * Runs one of three steps after a task finishes, chosen by kind, with the owner and three extra
 * slots cast per step. Kind 0 turns a habit list into scored search results: it matches the query
 * against diacritic-stripped names and subtitles and stores highlighted text on each habit as
 * transitory values. Kind 1 hands the finished task to the habit repository presenter's view
 * through a CongratContentLoader. The default step fills three captures from a loaded Note:
 * whether its habit has active reminders, whether the note is new, and which question to show. It
 * then returns the task.
 */
package app.repository;

import androidx.compose.ui.platform.b2_2;

import app.calreno.AnchoredNoteSettings;
import app.camera.CallbackDispatcher;
import app.comparators.HabitScoreComparator;
import app.habit3.HabitRepositoryPresenter;
import app.note.presenter.HabitNotePresenter;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.HabitSearchResult;
import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.SearchResults;
import co.sylavik.shared.data.enums.RitualType;
import coaching2.CongratContentLoader;

import com.google.common.collect.j0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchHighlightAction implements Continuation2 {
    public final int kind;
    public final Object owner;
    public final Object query;
    public final Object open;
    public final Object close;

    public SearchHighlightAction(Object owner, Object query, Object open, Object close, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
        this.open = open;
        this.close = close;
    }

    @Override
    public final Object continueWith(Task2 task) {
        String skillGoalText = null;
        switch (this.kind) {
            case 0:
                AccentInsensitiveSearchRepository search = (AccentInsensitiveSearchRepository) this.owner;
                String searchText = (String) this.query;
                String startTag = (String) this.open;
                String endTag = (String) this.close;
                search.getClass();
                final List<HabitSearchResult> results = new ArrayList<>();
                for (final Habit habit : (List<Habit>) task.getResult()) {
                    // When b2_2.v0 accepts the search text, every habit is returned with score 100
                    // and both highlight fields cleared, so no highlight from an earlier search
                    // remains.
                    if (b2_2.v0(searchText)) {
                        results.add(new HabitSearchResult(habit, 100));
                        habit.putTransitory("highlightedName", null);
                        habit.putTransitory("highlightedSubtitle", null);
                    } else {
                        final String habitName = search.removeDiacritics(habit.getName());
                        // A null subtitle becomes an empty string, so contains never runs on null.
                        String habitSubtitle = (habit.getSubtitle() != null) ? search.removeDiacritics(habit.getSubtitle()) : "";
                        final String cleanedQuery = search.removeDiacritics(searchText);
                        final boolean isContainedInName = habitName.contains(cleanedQuery);
                        final boolean isContainedInSubtitle = habitSubtitle.contains(cleanedQuery);

                        if (isContainedInName) {
                            habit.putTransitory("highlightedName", search.highlightMatch(startTag, endTag, habit.getName(), cleanedQuery));
                        } else {
                            habit.putTransitory("highlightedName", null);
                        }
                        if (isContainedInSubtitle) {
                            habit.putTransitory("highlightedSubtitle", search.highlightMatch(startTag, endTag, habit.getSubtitle(), cleanedQuery));
                        } else {
                            habit.putTransitory("highlightedSubtitle", null);
                        }

                        boolean matches = (!isContainedInName && !isContainedInSubtitle) ? false : true;
                        if(matches){
                            // A name match scores 100 even when the subtitle also matches. A
                            // subtitle-only match scores 50, and habits matching neither are
                            // dropped.
                            int score = isContainedInName ? 100 : 50;
                            results.add(new HabitSearchResult(habit, score));
                        }
                    }
                }
                Collections.sort(results, new HabitScoreComparator(3));
                return new SearchResults<>(results);
            case 1:
                HabitRepositoryPresenter repositoryPresenter = (HabitRepositoryPresenter) this.owner;
                String filterText = (String) this.query;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.open;
                Capture capture = (Capture) this.close;
                j0_2<RitualType> timeSlots = HabitRepositoryPresenter.TIME_SLOTS;
                repositoryPresenter.getClass();
                // The work is deferred to the view through a loader that holds the dispatcher,
                // capture, finished task and filter text, and null is returned instead of a task.
                repositoryPresenter.withView(new CongratContentLoader(callbackDispatcher, repositoryPresenter, capture, task, filterText));
                return null;
            default:
                HabitNotePresenter presenter = (HabitNotePresenter) this.owner;
                Capture hasHabitCapture = (Capture) this.query;
                Capture isCreateNewCapture = (Capture) this.open;
                Capture questionCapture = (Capture) this.close;
                presenter.getClass();
                final String habitId = ((Note) task.getResult()).getHabitId();
                // True when the note's habit has at least one active reminder.
                hasHabitCapture.setValue(presenter.reminderRepository.countActiveByHabitId(habitId) >= 1);
                // A note without a creation time counts as a new note.
                boolean isCreateNew = ((Note) task.getResult()).getCreatedAt() == null ? true : false;
                isCreateNewCapture.setValue(isCreateNew);
                String noteQuestion = ((Note) task.getResult()).getHabit().getNoteQuestion();
                noteQuestion = presenter.fillHabitTemplate(((Note) task.getResult()).getHabit(), noteQuestion);
                // Outside the case of a new note with a present note config, the question capture
                // gets the habit's note question after fillHabitTemplate. In that case it stays
                // null.
                if (isCreateNew && presenter.noteConfig.getConfig().isPresent()) {
                    AnchoredNoteSettings config = presenter.noteConfig.getConfig().get();
                    config.getClass();
                } else {
                    skillGoalText = noteQuestion;
                }
                questionCapture.setValue(skillGoalText);
                // Returning the incoming task lets the chain continue with the same note result.
                return task;
        }
    }
}

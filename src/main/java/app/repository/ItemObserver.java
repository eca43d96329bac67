/*
 * Contract for producing a Task2 of habit search results from sort, order and filter strings, and
 * for being told of changes and refreshes.
 */
package app.repository;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.HabitSearchResult;
import co.sylavik.shared.data.SearchResults;

import app.task.Task2;

public interface ItemObserver {
    Task2<SearchResults<HabitSearchResult>> observeQuery(ItemRepository repository, String sort, String order,
                                                                                   String filter);
    void notifyChanged();
    void refresh();
}

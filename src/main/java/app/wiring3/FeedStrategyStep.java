package app.wiring3;

import java.util.List;

/**
 * One step of a circle feed's sorting mode: takes the index of the page being sorted and the
 * feed's items, and gives the items back arranged (filtered, sorted, sectioned or refreshed).
 */
public interface FeedStrategyStep<T> {
    List<T> arrange(int indexToSort, List<T> items);
}

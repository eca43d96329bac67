/*
 * View contract for ritual progress: showProgress takes a map from each day to that day's sorted
 * (ritual, percent) pairs, plus a date.
 */
package app.ritual.progress;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.util.ImmutablePair;

import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;

import presenter.ScreenNamed;

public interface ProgressView extends ScreenNamed {
    void showProgress(LinkedHashMap<DateTime, List<ImmutablePair<Ritual, Float>>> linkedHashMap, DateTime dateTime);
}

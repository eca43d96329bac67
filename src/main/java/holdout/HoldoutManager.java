/*
 * Answers holdout requests from values stored in preferences, starting a live fetch task only when
 * the stored state, the fake_holdout preference and the fetch time's age allow it. fetchHoldout is
 * synchronized, so cachedFetch is read and replaced under one lock.
 */
package holdout;

import androidx.compose.ui.platform.b2_2;

import app.callback.MultiCallback;
import app.remoteconfig2.ConfigCacheReader;
import app.database.StateHelpers;
import app.task.Task2;

import org.joda.time.DateTime;

import app.time.Clock;

public final class HoldoutManager {

  public final PrefsWrapper prefs;
  public final ConfigProvider config;

  public final ConfigCacheReader executor;

  public final Clock clock;

  /**
   * Latest live fetch task, kept so overlapping calls share it while it runs.
   */
  public Task2<HoldoutData> cachedFetch;
  public HoldoutSource cachedHoldout;
  public Task2<HoldoutData> pendingFetch;

  public interface HoldoutSource {

  }

  public HoldoutManager(ConfigProvider config, PrefsWrapper prefs, ConfigCacheReader executor, Clock clock) {
    this.prefs = prefs;
    this.config = config;
    this.executor = executor;
    this.clock = clock;
  }

  public synchronized Task2<HoldoutData> fetchHoldout() {

    // A task not completed, faulted or cancelled is still running and is returned instead of
    // starting another.
    if (cachedFetch != null && !cachedFetch.isCompleted() && !cachedFetch.isFaulted() && !cachedFetch.isCancelled()) {
      return cachedFetch;
    }

    final HoldoutConfig localHoldout = loadCachedHoldout();

    // When true, the stored holdout is returned without any fetch.
    final boolean fakeHoldout = prefs.prefs.getBoolean("fake_holdout", false);

    // A live fetch is made only when the stored state is neither 1 nor 3 and
    // the last fetch is missing or older than 5 minutes.
    if (!fakeHoldout && !b2_2.v0(localHoldout.getHoldoutName())
      && localHoldout.getState() != 1
      && localHoldout.getState() != 3) {

      final DateTime lastFetchTime = localHoldout.getLastFetchTime();
      // Example: last fetch 12:00, now 12:04 gives 11:59, not after 12:00, so stored values are
      // used; at 12:06, 12:01 is after it and a fetch starts.
      if (lastFetchTime == null || clock.now()
        .minusMinutes(5)
        .isAfter(lastFetchTime)) {

        cachedFetch = executor.readCachedValues().continueWithTask(new MultiCallback(this, 8));
        return cachedFetch;
      }
    }
    return Task2.forResult(localHoldout);
  }

  public HoldoutConfig loadCachedHoldout() {

    // name
    final String name = prefs.prefs.getString("holdout_name", null);

    final int state = StateHelpers.parseState(prefs.prefs.getString("holdout_state", null));

    // key
    final String holdoutKey = prefs.prefs.getString("holdout_key", null);

    // fetch time
    final DateTime fetchTime = prefs.prefs.getDate("holdout_fetch_time");

    // Without a name or a known state the stored values are ignored
    HoldoutConfig cached = null;
    if (b2_2.v0(name) || state == 0) {
      // State 1 is one of the states fetchHoldout never fetches for, so this fallback is returned
      // directly.
      cached = new HoldoutConfig(null, 1, null, null);
    } else {
      cached = new HoldoutConfig(name, state, holdoutKey, fetchTime);
    }

    return cached;
  }

}

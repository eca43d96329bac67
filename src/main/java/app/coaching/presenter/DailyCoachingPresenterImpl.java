/*
 * Serves as both the result and the error handler for fetching today's daily coaching for a
 * DailyCoachingPresenter. apply3 turns a fetched DailyCoaching into an optional congrats Screen:
 * it reads a script from remote config and runs it through ComputeTask with the current time.
 * accept logs a failure and sends a UI event to the presenter's view.
 */
package app.coaching.presenter;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.util.RuntimeAssert;

import app.callbacks.UiEventCallback;

import app.callbacks3.ComputeTask;

import app.functional.ThrowingFunction;
import app.functional.Callback;

import app.result.Attempt;

import app.skill3.TrainingAction;

import app.congrat.CongratDependencies;

import java.util.Optional;

import org.joda.time.DateTime;

public final class DailyCoachingPresenterImpl implements ThrowingFunction, Callback {
    /**
     * Holds the presenter, not a view; its timeProvider, congratsFactory and withView supply
     * everything used below.
     */
    public final DailyCoachingPresenter view;

    public DailyCoachingPresenterImpl(DailyCoachingPresenter dailyCoachingPresenter) {
        this.view = dailyCoachingPresenter;
    }

    @Override
    public void accept(Object obj) {
        Exception exc = (Exception) obj;
        Ln.e("DailyCoachingPresenter", exc, "Cannot get today daily coaching.");
        this.view.withView(new UiEventCallback(1));
    }

    @Override
    public Object apply3(Object obj) {
        DailyCoaching dailyCoaching = (DailyCoaching) obj;
        DailyCoachingPresenter dailyCoachingPresenter = this.view;
        DateTime now = dailyCoachingPresenter.timeProvider.now();
        CongratDependencies congratDependencies = dailyCoachingPresenter.congratsFactory;
        // Must be called off the main thread, because the config read and the script evaluation
        // below happen inline.
        RuntimeAssert.assertInBackground();
        Ln.d("DailyCoachingContentManager", "Reading config value from RC: %s", "script_daily_coaching");
        String script = congratDependencies.config.getString("script_daily_coaching");
        Optional configValue;
        if (b2_2.v0(script)) {
            Ln.i("DailyCoachingContentManager", "No %s available.", "script_daily_coaching");
            configValue = Optional.empty();
        } else {
            configValue = Optional.of(script);
        }
        Optional screen;
        // A Screen is built only when a script value exists and also passes the second b2_2 check;
        // otherwise the result is an empty Optional.
        if (configValue.isPresent() && b2_2.t0((CharSequence) configValue.get())) {
            String value = (String) configValue.get();
            screen = Optional.of((Screen) Attempt.of(new ComputeTask(congratDependencies, dailyCoaching, now, value, 10)).onFailure(new TrainingAction(5)).get());
        } else {
            screen = Optional.empty();
        }
        return screen;
    }
}

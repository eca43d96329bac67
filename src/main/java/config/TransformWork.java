/*
 * Provides one multi-role callback whose four Object fields mean different things depending on
 * which interface method is called. accept switches on kind: kind 0 and every other unlisted
 * value, including the 2 that CoachingPresenter passes, forward a playback result to the view;
 * kind 1 updates the series view and tracks an analytics event. accept2 and apply ignore kind.
 * accept2 fills a RitualView, and apply runs a rule-engine script. Callers must therefore put into
 * each field the type that the matching method casts it to.
 */
package config;

import app.analytics.AnalyticsEvent;
import app.coaching.presenter.CoachingPresenter.EntryPoint;
import app.random.ValueMap;
import app.task.Capture;
import app.task.Task2;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.util.ImmutablePair;

import coaching.GarviDexDetails;

import coaching2.ActionCallback;
import coaching2.CoachingPresenter;
import coaching2.GarviDexPresenter;
import coaching2.SeriesViewUpdater;

import java.util.List;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import ritual.RitualView;

import app.function.Callback;

public final class TransformWork implements Callback, app.functional.Callback, BasePresenter.ViewAction {
    public final int kind;
    /**
     * The field names do not describe the contents; for example, in kind 2 entries holds the entry
     * id and leftCount holds the EntryPoint.
     */
    public final Object payload;
    public final Object entries;
    public final Object leftCount;
    public final Object rightCount;

    public TransformWork(Object payload, Object entries, Object leftCount, Object rightCount, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.entries = entries;
        this.leftCount = leftCount;
        this.rightCount = rightCount;
    }

    @Override
    public final void accept(final Object result) {
        switch (kind){
            case 0:
            // Wraps the ImmutablePair result and the call arguments in an ActionCallback that runs
            // against the view.
            default: {
                CoachingPresenter presenter = (CoachingPresenter) payload;
                String entryId = (String) entries;
                EntryPoint entryPoint = (EntryPoint) leftCount;
                CoachingContext context = (CoachingContext) rightCount;
                ImmutablePair pair = (ImmutablePair) result;
                presenter.withView(new ActionCallback(presenter, pair, entryId, entryPoint, context, 0));
                break;
            }
            case 1: {
                GarviDexPresenter presenter = (GarviDexPresenter) payload;
                Capture unlocked = (Capture) entries;
                Capture downloaded = (Capture) leftCount;
                Capture details = (Capture) rightCount;
                List list = (List) result;
                // Only unlocked is checked with hasValue, and an empty value counts as not
                // unlocked; downloaded and details are cast as they stand, so they are expected to
                // hold values already.
                boolean isUnlocked = unlocked.hasValue() && (Boolean) unlocked.getValue();
                boolean isDownloaded = (Boolean) downloaded.getValue();
                GarviDexDetails seriesDetails = (GarviDexDetails) details.getValue();
                presenter.withView(new SeriesViewUpdater(presenter, isUnlocked, isDownloaded, list, seriesDetails));
                // openedFromDeeplink selects the Source property, either "Deeplink" or "Button
                // Tap".
                String source = presenter.openedFromDeeplink ? "Deeplink" : "Button Tap";
                AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams(
                        "Id", seriesDetails.getId(), "Name", seriesDetails.getName(), "Source", source);
                presenter.userManager.trackEventWithProperties("Coaching Series Opened", params);
                break;
            }
        }
    }

    @Override
    public final void accept2(ScreenNamed v) {
        Task2 task = (Task2) entries;
        Capture left = (Capture) leftCount;
        Capture right = (Capture) rightCount;
        RitualView view = (RitualView) v;
        // Reads task.getResult() directly, so the Task2 is expected to have finished already.
        view.showRitualContent((Ritual) payload, (List) task.getResult());
        // Stats appear when either count is non-zero; for example, 0 and 3 shows them, while 0 and
        // 0 does not.
        if (((Integer) left.getValue()).intValue() != 0 || ((Integer) right.getValue()).intValue() != 0) {
            ((Integer) left.getValue()).intValue();
            ((Integer) right.getValue()).intValue();
            view.showStats();
        }
    }

    @Override
    public final Object apply() {
        // Here payload supplies the engine, entries the script text, leftCount the parameters and
        // rightCount the context.
        return ((ScriptDependencies) payload).ruleEngine.executeScript((String) entries, (ValueMap) leftCount, (EngineContext) rightCount);
    }
}

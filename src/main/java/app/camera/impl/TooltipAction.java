package app.camera.impl;

import app.analytics.AnalyticsEvent;
import app.functional.Callback;
import app.program.ProgramPresenterImpl;
import app.program.ProgramView;
import app.settings2.SettingsScreenPresenter;
import app.task.Continuation;
import app.task.Task;
import app.updates.FixMissingAssetsForChallengesUpdate;
import co.sylavik.shared.operation.ForceSyncContentOperation;

import java.util.Map;
import java.util.Optional;

import presenter.BasePresenter;
import presenter.ScreenNamed;
import tabs.NavigationTabsPresenter;

/**
 * Callbacks built as {@code new TooltipAction(target, id)}; id picks the body. Ids whose body the
 * call sites do not show (6) have none, and reaching one throws
 * IllegalStateException. Id 4 hands the settings sphere tab's sections to its view.
 * Id 8 is the skill track list's view action once a track's download
 * failed (CommunityActionTask 13): the download dialog, whose retry opens the track again.
 * Id 11 is the training screen's view action once its program's download is started
 * (app.program.ProgramTask 0): the start card shows the download's progress.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TooltipAction implements Callback, BasePresenter.ViewAction, Continuation, Runnable {
    public final int id;
    public final Object target;

    public TooltipAction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.id) {
            case 2: {
                // The YouTube link of the settings screen, as openTwitter does for Twitter: the
                // click is tracked and the link opened only when one is present.
                SettingsScreenPresenter presenter = (SettingsScreenPresenter) this.target;
                Optional<String> url = (Optional) value;
                if (url.isPresent()) {
                    presenter.analytics.trackEventWithProperties("Setting Clicked", new AnalyticsEvent.EventParams("Id", "YouTube"));
                    presenter.withView(view -> view.openUrl(url.get()));
                }
                return;
            }
            case 10: {
                // The tab titles TaskCallable 3 loaded go to the view, as the icons do.
                NavigationTabsPresenter presenter = (NavigationTabsPresenter) this.target;
                Map labels = (Map) value;
                presenter.withView(view -> view.showTabLabels(labels));
                return;
            }
            case 14: {
                // Stored challenges (or a failed check) get their content synced again in force
                // mode, which fetches the assets they miss; "dravoVio" is the content id of the
                // challenges' synchronizer (DravoVioSyncAdapter.getContentId).
                if (Boolean.TRUE.equals(value)) {
                    FixMissingAssetsForChallengesUpdate update = (FixMissingAssetsForChallengesUpdate) this.target;
                    update.operationsProvider.get().enqueue(new ForceSyncContentOperation("dravoVio"));
                }
                return;
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept2(ScreenNamed view) {
        if (this.id == 8) {
            ((app.dravovio.list.DravoVioListView) view).showDravoVio((listitems.DravoVioListItem) this.target);
            return;
        }
        if (this.id == 11) {
            ((ProgramView) view).showResume(((ProgramPresenterImpl) this.target).program);
            return;
        }
        throw unhandled();
    }

    @Override
    public final Object continueWith(Task task) {
        if (this.id == 4) {
            // The sphere tab's sections, built by ProfileSetupStep, go to the view.
            app.ui.items.SettingsGroups sections = (app.ui.items.SettingsGroups) task.getResult();
            ((app.settings2.HabitSyncPresenter) this.target).withView(view -> view.showSettings(sections));
            return null;
        }
        throw unhandled();
    }

    @Override
    public final void run() {
        throw unhandled();
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("TooltipAction: no branch for id " + this.id);
    }
}

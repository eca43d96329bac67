/*
 * Packs an int kind, a payload and a boolean into one object that can serve as a view action, a
 * callback, a function, an MVI action or a registry listener. Each entry point casts payload to
 * the type its role needs. As a view action, kind picks a circle post action, a create-post join
 * dialog or, for any other kind, the habit-sync settings flow. As a callback it hands login
 * permissions to the presenter's view. apply2 feeds a journal store into the MVI state, and apply3
 * turns a coaching entry into an entry-and-video pair.
 */
package actions;

import androidx.compose.ui.platform.b2_2;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.VideoOrientation;
import co.sylavik.shared.util.ImmutablePair;
import coaching2.CoachingPresenter;
import content.ContentItem;
import app.ritual3.ContinuationDispatcher;
import createpost.CreatePostView;
import createpost.PostActionHandler;
import events.Disposable;
import app.journal3.JournalTakePictureHost;
import app.journal2.JournalActionErrorHandler;
import app.login.LoginPresenter;
import migration.AffectedUsersMigration;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import profile.adapter.ClickRunnable;
import app.settings2.HabitSyncPresenter;
import app.settings2.SettingsView;
import app.coaching.strings.StringProvider;
import app.task.Task2;
import app.video.content.AutoPlayNextConfig;
import app.video.content.VideoContent;
import app.video.content.VideoContentModel;

import java.util.List;

public final class ActionRouter implements BasePresenter.ViewAction, Callback, ThrowingFunction, Action, Disposable.RegistryCallback {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    /**
     * General constructor; kind and payload must match the entry point the caller later invokes,
     * or the casts fail.
     */
    public ActionRouter(int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fixes kind to 2, the create-post branch of accept2, whose payload is the share id string.
     */
    public ActionRouter(boolean flag, String payload) {
        this.kind = 2;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        boolean flag = this.flag;
        Object payload = this.payload;
        // Any kind other than 0 and 2 falls to the habit-sync default branch, not only one
        // specific value.
        switch (this.kind) {
            case 0: {
                ContentItem item = (ContentItem) payload;
                CircleFeedView circleView = (CircleFeedView) view;
                // flag true opens the post for commenting; false opens its details.
                CirclePostAction action = flag ? CirclePostAction.COMMENT : CirclePostAction.DETAILS;
                circleView.showPostAction(item, action);
                return;
            }
            case 2: {
                String shareId = (String) payload;
                CreatePostView createPostView = (CreatePostView) view;
                createPostView.showLoading();
                createPostView.showCircleJoinDialog(shareId, flag);
                return;
            }
            default: {
                HabitSyncPresenter presenter = (HabitSyncPresenter) payload;
                SettingsView settingsView = (SettingsView) view;

                // The checks run in order: a user without premium gets the permission prompt, then
                // a logged-out user (backups run only when logged in) is asked to restore; flag
                // only matters once both pass.
                if (!presenter.analytics.isPremium()) {
                    settingsView.showNotificationPermission();
                } else if (!presenter.userAuthManager.isLoggedIn()) {
                    settingsView.showRestoreDialog();
                } else if (flag) {
                    // pendingFlag is set and the view refreshed before the backup task is chained,
                    // so the refresh sees the pending state.
                    presenter.pendingFlag = true;
                    presenter.refresh();
                    // Runs the backup now; the continuation runs on the UI executor.
                    presenter.dailyCheckHost.getEventStream().continueWith(new ContinuationDispatcher(presenter, 13), Task2.UI_THREAD_EXECUTOR).onSuccess(done -> {
                        // ClickRunnable 10 refreshes the settings once the backup ran.
                        new ClickRunnable(presenter, 10).run();
                        return null;
                    });
                } else {
                    settingsView.close();
                }
                return;
            }
        }
    }

    @Override
    public final void apply2(MviContainer container) {
        // Here payload must be the take-picture host; flag travels unchanged into the state
        // update.
        JournalTakePictureHost host = (JournalTakePictureHost) this.payload;
        boolean flag = this.flag;

        // The loaded journal config goes to SnoozeAction.accept, which updates the state with this
        // flag; a failed load goes to the handler (dismisses the screen).
        host.store.observeItems().subscribe(new SnoozeAction(1, container, flag), new JournalActionErrorHandler(2, container));
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter loginPresenter = (LoginPresenter) this.payload;
        // The delivered permission list and flag go with the presenter into a PostActionHandler of
        // kind 2, which the presenter then runs against its view.
        List permissions = (List) obj;
        boolean allGranted = this.flag;

        BasePresenter.ViewAction postActionHandler = new PostActionHandler(loginPresenter, permissions, allGranted, 2);
        loginPresenter.withView(postActionHandler);
    }

    @Override
    public final Object apply3(Object obj) {
        CoachingPresenter presenter = (CoachingPresenter) this.payload;
        boolean showAutoPlay = this.flag;
        GarviDexEntry entry = (GarviDexEntry) obj;
        AutoPlayNextConfig autoPlayConfig = null;

        // The auto-play prompt is built only when flag is set and the entry is not at the series'
        // maximum position; otherwise autoPlayConfig stays null.
        if (showAutoPlay && !presenter.seriesRepository.isAtMaxPosition(entry)) {
            StringProvider strings = presenter.userRepository;

            String positiveCta = strings.getString("coaching_video_auto_play_positive_cta");
            String negativeCta = strings.getString("cancel");
            String title = strings.getString("coaching_video_auto_play_title");
            autoPlayConfig = new AutoPlayNextConfig(positiveCta, negativeCta, title);
        }

        VideoContent.PlayerType playerType = VideoContent.PlayerType.DEFAULT;
        boolean autoPlay = true;

        // Counts as stored only when b2_2.t0 accepts the asset and the repository reports it
        // exists; && skips the repository lookup when the first check fails.
        boolean isVideoStored = b2_2.t0(entry.getVideoAsset())
                && presenter.entryRepository.exists2(entry.getVideoAsset());

        String videoAsset = entry.getVideoAsset();

        // Only one stream URL is kept: the dash property when dash is preferred, else the hls
        // property.
        String videoUrl = AffectedUsersMigration.isDashPreferred()
                ? entry.get(GarviDexEntry.dashVideoProperty)
                : entry.get(GarviDexEntry.hlsVideoProperty);

        long duration = entry.getDuration();
        String orientation = entry.get(GarviDexEntry.videoOrientationProperty);

        // A missing orientation leaves null, so the video is not vertical; a string that names no
        // constant makes valueOf throw IllegalArgumentException.
        VideoOrientation videoOrientation = null;
        if (orientation != null) {
            videoOrientation = VideoOrientation.valueOf(orientation);
        }

        // Example: an orientation of PORTRAIT gives isVertical true; any other constant, or null,
        // gives false.
        boolean isVertical = videoOrientation == VideoOrientation.PORTRAIT;

        // Player type DEFAULT and auto-play true are the same for every entry; only the URL,
        // storage, duration, prompt and orientation vary.
        VideoContent video = new VideoContentModel(videoAsset, videoUrl, isVideoStored, duration, autoPlayConfig, playerType, autoPlay, isVertical);

        // The entry is returned alongside its video so the next step keeps both.
        return new ImmutablePair(entry, video);
    }

    @Override
    public final void invoke(Object player) {
        // This listener has nothing to do for the event.
    }
}

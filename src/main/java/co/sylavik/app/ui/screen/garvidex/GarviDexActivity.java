package co.sylavik.app.ui.screen.garvidex;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectGarviDex sets the fields below). It shows
 * the plain screen layout. While started it is the series presenter's view: it loads the series its
 * intent names (EXTRA_COACHING_SERIES_ID), titles itself with the series' name and lists the rows
 * the presenter shows; a tapped session is downloaded (GarviDexPresenter.deleteSeries, for a
 * subscriber) and then played in the coaching audio screen (showSubtitle), and its row shows it
 * downloaded; a non-subscriber's tap gets the subscribe offer; what the other view calls display is
 * not in the program yet.
 */
public class GarviDexActivity extends BaseActivity implements ActivityComponentProvider, coaching2.CoachingView,
        videocoaching.VideoCoachingView, app.coaching.series.GarviDexView {
    public ActivityComponent activityComponent;
    public coaching2.GarviDexPresenter presenter;
    public co.sylavik.app.billing.AndroidPurchaseManager purchaseManager;
    public Object featureFlags;
    /** The series' rows and details as the presenter last showed them. */
    public List<coaching3.CoachingItem> entries = new ArrayList<>();
    public coaching.GarviDexDetails details;

    @Override
    public String getScreenName() {
        return "GarviDexActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        String seriesId = getIntent().getStringExtra("EXTRA_COACHING_SERIES_ID");
        if (details == null && seriesId != null) {
            // Loaded with the presenter's own flags: playEntry's fullscreen would keep a downloaded
            // session from playing (coaching2.CoachingTask 0).
            presenter.fetchSeries(seriesId, presenter.showAll, presenter.showHidden);
        }
    }

    @Override
    public void onStop() {
        presenter.detachView(this);
        super.onStop();
    }

    @Override
    public void showSeriesDetails(coaching.GarviDexDetails garviDex) {
        details = garviDex;
        setTitle(garviDex.getName());
    }

    @Override
    public void showEntries(List<coaching3.CoachingItem> coachingItems) {
        entries = coachingItems;
        // One row a session (the rows are the presenter's SeriesEntryItems); a tap opens it.
        android.widget.LinearLayout rows = new android.widget.LinearLayout(this);
        rows.setOrientation(android.widget.LinearLayout.VERTICAL);
        for (Object item : coachingItems) {
            coaching.SeriesEntryItem session = (coaching.SeriesEntryItem) item;
            android.widget.TextView row = new android.widget.TextView(this);
            row.setText(session.subtitle);
            if (session.getState() == 2) {
                // A downloaded session shows the downloaded-phone icon (app.garvidex.ui.DeleteDownloadIconContent).
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mmf_coaching_video_downloaded_phone, 0);
            }
            row.setOnClickListener(view -> presenter.deleteSeries(session.getUid()));
            rows.addView(row);
        }
        android.view.ViewGroup container = findViewById(R.id.plain_screen_container);
        container.removeAllViews();
        container.addView(rows);
    }

    /** A session to play (GarviDexPresenter.routeEntry): the coaching audio screen plays it as the series' coaching. */
    @Override
    public void showSubtitle(String entryId) {
        startActivity(co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity.createIntent(this, entryId,
                new coaching3.SeriesCoachingContext(presenter.seriesId, details == null ? null : details.getName()),
                co.sylavik.shared.data.enums.DailyCoachingType.SERIES,
                app.coaching.presenter.CoachingPresenter.EntryPoint.BUTTON_TAP, true));
    }

    @Override public void showMessage(String message) { }
    @Override public void showError(String message) { }
    @Override public void showTitle(String title) { setTitle(title); }
    /** A non-subscriber's tap (entries.EntryViewAction 2): the subscribe offer, as the other locked screens open it. */
    @Override public void showSubscribe() {
        purchaseManager.showSubscribeDialog(getSupportFragmentManager(), "coaching_series_" + presenter.seriesId,
                new app.async.DefaultDialogCallback());
    }
    @Override public void showProgress() { }
    @Override public void hideContent() { }
    @Override public void showEmpty() { }
    @Override public void hideLoading() { }
    @Override public void dismissDialog() { }
    @Override public void showEmptyState() { }
    @Override public void showUnlockDialog() { }
    /** Called as a session's download ends, before its row is shown downloaded (coaching2.CoachingTask 0): the screen stays. */
    @Override public void finishScreen() { }
    @Override public void showContent() { }
    @Override public void setDownloadEnabled(boolean enabled) { }
    @Override public void showEntryDeleted(coaching3.CoachingItem coachingItem) { }
    @Override public void showSeriesCompleted() { }
    @Override public void showEntryDownloaded(coaching.SeriesEntryItem coachingItem) { showRow(coachingItem); }
    @Override public void showEntryPlaying(coaching3.CoachingItem coachingItem) { }
    @Override public void showCards(ArrayList cards) { }
    @Override public void showEntry(coaching3.CoachingItem coachingItem) { }
    /**
     * A session's rebuilt row (app.callback.MultiCallback 20: the preload as its download starts, or a
     * failed download) or a downloaded session's row tapped (app.backup.ActionDispatcher 10): the row is
     * shown again, and only a downloaded one plays (showSubtitle), so a first tap plays once, when its
     * download ends (coaching2.CoachingTask 0).
     */
    @Override public void showEntry(coaching.SeriesEntryItem entry) {
        showRow(entry);
        if (entry.getState() == 2) {
            showSubtitle(entry.getUid());
        }
    }

    /** The row of the item's session shows the item. */
    private void showRow(coaching.SeriesEntryItem item) {
        List rows = new ArrayList(entries);
        for (int i = 0; i < rows.size(); i++) {
            if (((coaching.SeriesEntryItem) rows.get(i)).getUid().equals(item.getUid())) {
                rows.set(i, item);
            }
        }
        showEntries(rows);
    }

    /** Another series (app.callback.MultiCallback 22) opens on its own screen, as the training selection opens one. */
    @Override public void navigateToSeries(String seriesId) {
        startActivity(new android.content.Intent(this, GarviDexActivity.class).putExtra("EXTRA_COACHING_SERIES_ID", seriesId));
    }
    @Override public void showEntryLocked(coaching3.CoachingItem coachingItem) { }
    @Override public void showLoaded() { }
    @Override public void showEntryAction(coaching2.GarviDexAction garviDexAction) { }
    @Override public void showOffline() { }
    @Override public void showRetry() { }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectGarviDex(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}

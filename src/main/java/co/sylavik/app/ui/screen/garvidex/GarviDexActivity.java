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
 * intent names (EXTRA_COACHING_SERIES_ID), titles itself with the series' name and keeps the rows
 * the presenter shows; what the other view calls display is not in the program yet.
 */
public class GarviDexActivity extends BaseActivity implements ActivityComponentProvider, coaching2.CoachingView {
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
            presenter.playEntry(seriesId);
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
    }

    @Override public void showMessage(String message) { }
    @Override public void showError(String message) { }
    @Override public void showTitle(String title) { setTitle(title); }
    @Override public void showSubscribe() { }
    @Override public void showSubtitle(String subtitle) { }
    @Override public void showProgress() { }
    @Override public void hideContent() { }
    @Override public void showEmpty() { }
    @Override public void hideLoading() { }
    @Override public void dismissDialog() { }
    @Override public void showEmptyState() { }
    @Override public void showUnlockDialog() { }
    @Override public void finishScreen() { finish(); }
    @Override public void showContent() { }
    @Override public void setDownloadEnabled(boolean enabled) { }
    @Override public void showEntryDeleted(coaching3.CoachingItem coachingItem) { }
    @Override public void showSeriesCompleted() { }
    @Override public void showEntryDownloaded(coaching.SeriesEntryItem coachingItem) { }
    @Override public void showEntryPlaying(coaching3.CoachingItem coachingItem) { }
    @Override public void showCards(ArrayList cards) { }
    @Override public void showEntry(coaching3.CoachingItem coachingItem) { }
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

package actions;

import app.circle.ContentOwnerHolder;

import app.congrats.CongratsPresenter;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;

import java.util.List;

public abstract class FeedPresenterBase extends CongratsPresenter<FeedView> {
    public abstract void openDeeplink(String str, AndroidDeeplinkLaunchData androidDeeplinkLaunchData);

    public abstract void setLoading(boolean z);

    public abstract void showEmptyState();

    public abstract void showMessage(String str);

    /**
     * Every superclass constructor argument is null here.
     */
    protected FeedPresenterBase() {
        super(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Any change to the circle list shows the empty state. The contents of both lists are ignored.
     */
    public void onCirclesChanged(List<ContentOwnerHolder> previous, List<ContentOwnerHolder> current) {
        showEmptyState();
    }
}

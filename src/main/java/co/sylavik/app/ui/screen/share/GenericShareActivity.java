package co.sylavik.app.ui.screen.share;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding2.SharePreviewBase;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectGenericShare sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class GenericShareActivity extends BaseActivity implements ActivityComponentProvider {
    /** The share screen's flags (app.dispatch4.DispatchRunnable kind 9 reads them); none are set. */
    public static final int FLAGS = 0;
    public ActivityComponent activityComponent;
    public share.ui.GenericSharePresenter presenter;
    public dagger.Lazy shareMediaProvider;
    public com.squareup.picasso.Picasso picasso;
    public Object shareHelper;
    /** The share screen's views, bound in onCreate. */
    public SharePreviewBase binding;
    /** The share data the screen shares. */
    public co.sylavik.shared.config.share.model.ShareData shareData;

    @Override
    public String getScreenName() {
        return "GenericShareActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_share);
    }

    /** Shares the screen's data through the tapped share option's handler (DispatchClickListener 2). */
    public void share(app.sharemedia.ShareMediaHandler media) {
        if (shareData == null) {
            return;
        }
        shareData.setOption(media.getShareOption());
        presenter.share(shareData, null, java.util.Collections.emptyMap());
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectGenericShare(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}

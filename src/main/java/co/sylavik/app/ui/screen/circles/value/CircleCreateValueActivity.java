package co.sylavik.app.ui.screen.circles.value;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.dorvoza.DorvoZaPresenter;
import app.dorvoza.DorvoZaView;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import circles.CircleCreateValueModel;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleActivity;

/**
 * The value of creating a circle, shown before the circle form when config_circle_create_value_proposition is set (its
 * link circles/createDorvoZa; app.injection.ActivityComponentImpl.injectCircleCreateValueActivity sets the fields
 * below): DorvoZaPresenter shows the config's title, description and call to action, whose tap goes on to the form.
 */
public class CircleCreateValueActivity extends BaseActivity implements ActivityComponentProvider, DorvoZaView {
    public ActivityComponent activityComponent;
    public DorvoZaPresenter presenter;

    @Override
    public String getScreenName() {
        return "CircleCreateValueActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_create_value);
        findViewById(R.id.ctaButton).setOnClickListener(v -> {
            startActivity(CreateOrEditCircleActivity.DeepLinkIntents.getCreateDeepLinkIntent(this));
            presenter.onButtonClicked();
        });
        presenter.attachView(this);
        presenter.onScreenShown();
    }

    @Override
    public void onDestroy() {
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void showAction(CircleCreateValueModel action) {
        ((TextView) findViewById(R.id.titleView)).setText(action.title);
        ((TextView) findViewById(R.id.descriptionView)).setText(action.description);
        ((TextView) findViewById(R.id.ctaButton)).setText(action.ctaText);
    }

    @Override
    public void dismiss() {
        finish();
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectCircleCreateValueActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    /** The circles/createDorvoZa link's screen. */
    public static final class DeepLinkIntents {
        public static Intent getDeepLinkIntent(Context context) {
            return new Intent(context, CircleCreateValueActivity.class);
        }
    }
}

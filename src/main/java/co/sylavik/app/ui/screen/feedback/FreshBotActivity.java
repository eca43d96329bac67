package co.sylavik.app.ui.screen.feedback;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;

import app.feedback.ChatbotFeedbackPresenter;
import app.feedback.FeedbackCallback;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;

/**
 * The support bot screen (app.injection.ActivityComponentImpl.injectFreshBotActivity sets the fields below). Its
 * presenter resolves the bot's script (the remote config's reserved_script_chatbot, filled with the user's subscription
 * details); the spinner shows until it is ready. When it fails, the feedback form opens instead, as the front support
 * page falls back to it.
 */
public class FreshBotActivity extends BaseActivity implements ActivityComponentProvider, FeedbackCallback {
    public ActivityComponent activityComponent;
    public ChatbotFeedbackPresenter presenter;
    public SupportNavigator supportNavigator;
    /** The web file chooser's pending callback; the picked files are handed to it (MultiCallback 2), none while no chooser waits. */
    public ValueCallback<Uri[]> fileChooserCallback;

    @Override
    public String getScreenName() {
        return "FreshBotActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_bot);
        presenter.attachView(this);
        presenter.requestScript();
    }

    @Override
    public void onDestroy() {
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void onFeedbackReady() {
        findViewById(R.id.spinnerProgress).setVisibility(View.GONE);
    }

    @Override
    public void onFeedbackSent(String reference) {
        Ln.i(getScreenName(), "Feedback sent: %s", reference);
    }

    @Override
    public void onError(Exception error) {
        Ln.e(getScreenName(), error, "The bot's script could not be resolved");
        finish();
        supportNavigator.open(this, false);
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectFreshBotActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}

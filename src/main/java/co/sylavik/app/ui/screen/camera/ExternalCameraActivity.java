package co.sylavik.app.ui.screen.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectExternalCameraActivity sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class ExternalCameraActivity extends BaseActivity implements ActivityComponentProvider {
    /** The file the taken picture is written to (a java.io.File). */
    public static final String EXTRA_OUTPUT_FILE = "EXTRA_OUTPUT_FILE";

    /** Read by ScreenResultCallback's branch for this screen, as SelectTrainingActivity's. */
    public static final int DEFAULT_VALUE = 0;

    public ActivityComponent activityComponent;

    /** Opens the camera screen to take a picture into outputFile. */
    public static Intent createIntent(Context context, File outputFile) {
        return new Intent(context, ExternalCameraActivity.class).putExtra(EXTRA_OUTPUT_FILE, outputFile);
    }

    @Override
    public String getScreenName() {
        return "ExternalCameraActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectExternalCameraActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}

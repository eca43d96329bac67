package co.sylavik.app.ui.screen.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.File;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.ui.callbacks2.ScreenResultCallback;
import app.util.AndroidUtils;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * Takes a picture into the file its caller names (EXTRA_OUTPUT_FILE) with the device's camera app, and
 * hands the camera's result code back to its caller (the login's picture step, a post's photo, edit
 * profile). The activity component injects it (app.injection.ActivityComponentImpl.injectExternalCameraActivity).
 */
public class ExternalCameraActivity extends BaseActivity implements ActivityComponentProvider {
    /** The file the taken picture is written to (a java.io.File). */
    public static final String EXTRA_OUTPUT_FILE = "EXTRA_OUTPUT_FILE";

    /** Read by ScreenResultCallback's branch for this screen, as SelectTrainingActivity's. */
    public static final int DEFAULT_VALUE = 0;

    public ActivityComponent activityComponent;

    /** The camera app's answer: ScreenResultCallback 0 passes its result code on and closes this screen. */
    @SuppressWarnings("unchecked")
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ScreenResultCallback(this, 0));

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
        if (savedInstanceState == null) {
            File outputFile = (File) getIntent().getSerializableExtra(EXTRA_OUTPUT_FILE);
            // The camera app writes the picture through a content uri of the app's FileProvider.
            Uri output = FileProvider.getUriForFile(this, AndroidUtils.getFileProviderAuthority(this), outputFile);
            cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        }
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

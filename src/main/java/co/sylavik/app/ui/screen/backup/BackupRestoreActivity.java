package co.sylavik.app.ui.screen.backup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.backup.device.BackupDevice;
import app.backup.restore.RestoreBackupUseCase;
import app.binding2.BackupRestoreBinding;
import app.clicks.BackupDeviceDialog;
import app.clicks.ViewClickListener;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.storage.UserStorage;
import app.ui.callbacks.BackupRestoreAnimator;
import app.ui.callbacks.BackupResultRunnable;
import app.ui.callbacks.PlaybackRunnable;
import app.work.scheduling.WorkSchedulerHolder;
import backupmodel.DeviceBackup;
import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.feedback.SupportNavigator;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.work.worker.BackupWorker;
import co.sylavik.shared.Ln;

import androidx.work.OneTimeWorkRequest;

/**
 * Restores the user's journey from a backup of one of their devices. Opened with the account's
 * backups ("backupsList", after login or from the settings), the user picks a device and the
 * restore use case brings its backup back, showing its progress; on success the main screen
 * opens. While a restore runs every other screen sends the user here ("backup", the device being
 * restored).
 */
public class BackupRestoreActivity extends BaseActivity implements ActivityComponentProvider {
    private static final String TAG = "BackupRestoreActivity";
    public static final String EXTRA_BACKUPS_LIST = "backupsList";
    public static final String EXTRA_BACKUP = "backup";

    /** restoreStatus: no outcome yet (1 is success, 2 failure, as BackupResultRunnable sets them). */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int MODE_RESTORE = 0;
    public static final int MODE_BACKUP = 1;

    public ActivityComponent activityComponent;

    public UserStorage userStorage;
    /** Injected with the other screens' dependencies; this screen does not read it. */
    public Object goalsRepository;
    public AndroidPurchaseManager purchaseManager;
    public RestoreBackupUseCase backupRestoreUseCase;
    public WorkSchedulerHolder workSchedulerHolder;
    public SupportNavigator supportNavigator;

    public BackupRestoreBinding binding;
    public BackupRestoreAnimator restoreAnimator;
    public RestoreListener restoreState;

    /** The user's devices with a backup. */
    public List<BackupDevice> devices = new ArrayList<>();
    /** The device picked already (the one whose restore runs when this screen was sent here). */
    public BackupDevice selectedDevice;
    public BackupDevice failedBackup;
    public BackupDeviceDialog deviceDialog;
    public int restoreStatus = STATUS_NONE;
    /** What a retry runs again: the restore (0) or a backup (1). */
    public int mode = MODE_RESTORE;
    public final BackupPreferences preferences = new BackupPreferences();

    /**
     * Hears the running restore (it is one of the use case's listeners while this screen is in
     * front) and shows its progress and outcome on the UI thread.
     */
    public static final class RestoreListener implements RestoreBackupUseCase.RestoreListener {
        public final BackupRestoreActivity activity;
        /** The backup whose restore runs. */
        public BackupDevice selectedBackup;

        public RestoreListener(BackupRestoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgress(int progress) {
            activity.runOnUiThread(new PlaybackRunnable(progress, 0, this));
        }

        @Override
        public void onError(Exception e, boolean handled) {
            activity.runOnUiThread(new BackupResultRunnable(this, false, e));
        }

        @Override
        public void onComplete() {
            activity.runOnUiThread(new BackupResultRunnable(this, true, null));
        }
    }

    /** The picker's settings: the picker closes once a backup is picked. */
    public static final class BackupPreferences {
        public boolean getBackupSetting() {
            return true;
        }
    }

    @Override
    public String getScreenName() {
        return "BackupRestore";
    }

    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectBackupRestoreActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        return activityComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_restore);
        restoreAnimator = new BackupRestoreAnimator(this, binding);
        restoreState = new RestoreListener(this);

        Intent intent = getIntent();
        Serializable backups = intent.getSerializableExtra(EXTRA_BACKUPS_LIST);
        if (backups instanceof List) {
            devices = toDevices((List<?>) backups);
        }
        selectedDevice = (BackupDevice) intent.getSerializableExtra(EXTRA_BACKUP);

        binding.restoreNowButton.setOnClickListener(new ViewClickListener(this, 3));
        binding.backupResultButton.setOnClickListener(view -> onResultButtonClicked());
        if (devices.size() == 1) {
            binding.backupText.setText(getString(R.string.backup_restore_device, devices.get(0).getName()));
        }
        if (selectedDevice != null && backupRestoreUseCase != null && backupRestoreUseCase.restoreStarted) {
            // Sent here by another screen: the restore of selectedDevice is already running.
            restoreState.selectedBackup = selectedDevice;
            showProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        backupRestoreUseCase.pendingFiles.add(restoreState);
    }

    @Override
    public void onPause() {
        backupRestoreUseCase.pendingFiles.remove(restoreState);
        super.onPause();
    }

    /** The backups of the account, one device each (the list names a device once per backup). */
    private List<BackupDevice> toDevices(List<?> backups) {
        List<BackupDevice> result = new ArrayList<>();
        List<String> deviceIds = new ArrayList<>();
        for (Object backup : backups) {
            BackupDevice device;
            if (backup instanceof BackupDevice) {
                device = (BackupDevice) backup;
            } else if (backup instanceof DeviceBackup) {
                DeviceBackup deviceBackup = (DeviceBackup) backup;
                device = new BackupDevice(userStorage.getUserId(), deviceBackup.deviceId, deviceBackup.deviceName);
            } else {
                continue;
            }
            if (!deviceIds.contains(device.getDeviceId())) {
                deviceIds.add(device.getDeviceId());
                result.add(device);
            }
        }
        return result;
    }

    /** A backup picked in the device picker. */
    public void onBackupSelected(BackupDevice backup) {
        if (backup == null) {
            return;
        }
        selectedDevice = backup;
        onDeviceSelected(backup);
    }

    /** Restores the chosen device's backup. */
    public void onDeviceSelected(BackupDevice device) {
        retryRestore(device);
    }

    /** Runs the restore of the backup (again), showing its progress. */
    public void retryRestore(BackupDevice backup) {
        if (backup == null) {
            backup = selectedDevice;
        }
        if (backup == null || backupRestoreUseCase.restoreStarted) {
            return;
        }
        Ln.i(TAG, "Restoring backup of %s", backup.getName());
        mode = MODE_RESTORE;
        restoreState.selectedBackup = backup;
        showProgress();
        backupRestoreUseCase.startRestore(backup);
    }

    /** Runs a backup of this device again, in the background. */
    public void retryBackup() {
        mode = MODE_BACKUP;
        workSchedulerHolder.getWorkScheduler().enqueue(OneTimeWorkRequest.from(BackupWorker.class));
    }

    private void showProgress() {
        restoreStatus = STATUS_NONE;
        binding.contentLayout.setVisibility(View.GONE);
        binding.textResultMessage.setVisibility(View.GONE);
        binding.backupResultButton.setVisibility(View.GONE);
        binding.backupResultButton.setOnClickListener(view -> onResultButtonClicked());
        binding.headerLayout.setVisibility(View.VISIBLE);
        View[] progressViews = {binding.indicatorProgress, binding.textProgress, binding.textProgressPercent};
        for (View view : progressViews) {
            view.animate().cancel();
            view.setAlpha(1f);
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setTranslationY(0f);
            view.setVisibility(View.VISIBLE);
        }
        binding.textProgressPercent.setText("0%");
    }

    /** After a restore, the result button leads on to the main screen. */
    private void onResultButtonClicked() {
        if (restoreStatus == STATUS_SUCCESS) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        }
    }
}

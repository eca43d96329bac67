package co.sylavik.app.ui.screen.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backup.device.BackupDevice;

/** Job 20: the restore screen the settings' sphere tab opens with the account's backups. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreJobTest {

    private BackupRestoreActivity open(BackupDevice... devices) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupRestoreActivity.class);
        intent.putExtra("backupsList", new ArrayList<>(Arrays.asList(devices)));
        return Robolectric.buildActivity(BackupRestoreActivity.class, intent).setup().get();
    }

    @Test
    public void restoringTheOnlyDevicesBackupStartsTheRestore() {
        BackupRestoreActivity activity = open(new BackupDevice("user-1", "device-1", "Pixel 7"));
        assertTrue(activity.binding.backupText.getText().toString().contains("Pixel 7"));

        activity.binding.restoreNowButton.performClick();

        assertTrue(activity.backupRestoreUseCase.restoreStarted);
        assertEquals("device-1", activity.backupRestoreUseCase.restoreRequest.getDeviceId());
        assertEquals(View.VISIBLE, activity.binding.headerLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.contentLayout.getVisibility());
    }

    @Test
    public void backupsOfOneDeviceAreOneChoice() {
        BackupRestoreActivity activity = open(new BackupDevice("user-1", "device-1", "Pixel 7"),
                new BackupDevice("user-1", "device-1", "Pixel 7"), new BackupDevice("user-1", "device-2", "Tablet"));
        assertEquals(2, activity.devices.size());
        assertEquals("Tablet", activity.devices.get(1).getName());
    }
}

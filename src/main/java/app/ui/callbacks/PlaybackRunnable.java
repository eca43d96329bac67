/*
 * Runs one of two deferred tasks, chosen by type. Type 0 writes a restore percentage into the
 * restore screen. Any other type treats value as an AudioManager focus-change code and applies it
 * to the player object that encloses the focus listener held in obj.
 */
package app.ui.callbacks;

import android.media.AudioManager;

import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;

/**
 * Runs either a restore progress update or an audio focus change, depending on the type.
 */
public final class PlaybackRunnable implements Runnable {
    /**
     * For type 0 this is a percentage; otherwise it is an AudioManager focus-change code.
     */
    public final int value;
    /**
     * For type 0 this is a RestoreListener; otherwise it is a c_2.a_2 focus listener.
     */
    public final Object obj;
    public final int type;

    public PlaybackRunnable(int value, int type, Object obj) {
        this.type = type;
        this.obj = obj;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BackupRestoreActivity.RestoreListener listener = (BackupRestoreActivity.RestoreListener) obj;
                BackupRestoreActivity activity = listener.activity;
                // For example, a value of 42 shows "42%".
                activity.binding.textProgressPercent.setText(value + "%");
                break;
            default:
                com.google.android.exoplayer2.c_2 outer = ((com.google.android.exoplayer2.c_2.a_2) obj).this$0;
                // Focus codes other than the four handled here are ignored.
                switch (value) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        outer.c(1);
                        outer.b(1);
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        outer.b(-1);
                        outer.a();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        com.google.android.exoplayer2.audio.a_2 attributes = outer.d;
                        // A transient loss always takes this path; a loss that may duck takes it
                        // only when outer.d is set and its c equals 1, and otherwise calls only
                        // c(3).
                        if (value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || (attributes != null && attributes.c == 1)) {
                            outer.b(0);
                            outer.c(2);
                        } else {
                            outer.c(3);
                        }
                        break;
                }
                break;
        }
    }
}

package androidx.activity;

import android.app.Activity;

import app.binding2.FragmentNewRitualNameBinding;
import app.ui.shared.KeyboardUtils;
import co.sylavik.app.ui.screen.alnotra.NewHabitNameFragment;

import java.util.concurrent.Future;

/**
 * The project's shrunk lambda class l_2 (not the activity library): each kind runs a piece of its
 * caller's code. 13: once the surfaces' result future is done, the combined fetch of the surfaces
 * is cancelled (SurfaceListProvider). 27: the new-habit name step's keyboard opens on its name
 * field (NewHabitNameFragment.onResume). 24: an alarm left ringing until its dismiss fires closes
 * its ringing screen (app.alarm.TaskRunnable's DISMISS_ALARM).
 */
public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                ((Future<?>) target).cancel(true);
                return;
            case 24:
                ((Activity) target).finish();
                return;
            case 27: {
                NewHabitNameFragment fragment = (NewHabitNameFragment) target;
                KeyboardUtils.showKeyboard(fragment.getActivity(), ((FragmentNewRitualNameBinding) fragment.binding).ritualNameInput);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

package callbacks;

import app.functional.GarviDexModel;
import app.task.Continuation;
import app.task.Task;
import app.ui.today.TodayFragment;

/**
 * Runs once the Today fragment has put a page of items in its list (code 26): the fragment is
 * then ready, and its first load after that is scheduled.
 */
public final class FragmentContinuation implements Continuation<GarviDexModel, Void> {
    public final TodayFragment fragment;
    public final int code;

    public FragmentContinuation(TodayFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public Void continueWith(Task<GarviDexModel> task) {
        fragment.setReady(true);
        fragment.fetchDataIfReady();
        return null;
    }
}

/*
 * Callback for the Today fragment's loading, with a branch chosen by type. Type 0 handles a load
 * failure, and any other type handles a settled GarviDexModel result. Both branches work on the
 * captured fragment and its presenter.
 */
package app.ui.today;

import co.sylavik.shared.Ln;
import co.sylavik.shared.task.TaskCancelledException;

import app.functional.Callback;
import app.functional.GarviDexModel;

public final class TodayLoadCallback implements Callback {

    public final int type;

    public final TodayFragment fragment;

    public TodayLoadCallback(TodayFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // functional.Callback
    public final void accept(Object result) {
        int type = this.type;
        TodayFragment todayFragment = this.fragment;
        switch (type) {
            case 0:
                Exception exception = (Exception) result;
                int requestCode = TodayFragment.DEFAULT_VALUE;
                todayFragment.getClass();
                // Cancelled tasks are ignored entirely. Any other exception re-registers the
                // fragment with its activity, hides loading, ends a pending refresh and logs the
                // error, and the Home tab is left empty.
                if (!(exception instanceof TaskCancelledException)) {
                    todayFragment.registerWithActivity();
                    todayFragment.presenter.hideLoading();
                    if (todayFragment.refreshPending) {
                        // The flag is cleared before finishRefresh, so a pending refresh is
                        // finished only once.
                        todayFragment.refreshPending = false;
                        todayFragment.presenter.finishRefresh();
                    }
                    Ln.e("TodayFragment", exception, "Unable to load Today items. User is presented with empty Home tab");
                    return;
                }
                return;
            default:
                GarviDexModel garviDexModel = (GarviDexModel) result;
                int requestCode2 = TodayFragment.DEFAULT_VALUE;
                // Items are reported settled only while the fragment is visible and resumed.
                // loadScheduled is cleared in either case.
                if (!todayFragment.isHidden() && todayFragment.isResumed()) {
                    todayFragment.presenter.onHomeShown();
                }
                todayFragment.getLoadScheduled().set(false);
                return;
        }
    }
}

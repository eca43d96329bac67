/*
 * Runs the popup-menu action the user tapped and then closes the menu. When the menu rows and the
 * fragment's actions list are built side by side, as RitualMenuClickListener does, the tapped
 * position indexes straight into the actions list. An out-of-range position is logged instead of
 * run.
 */
package app.listeners2;

import android.view.View;
import android.widget.AdapterView;
import androidx.appcompat.widget.k0_2;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.shared.Ln;
import app.database.StateHelpers;
import java.util.ArrayList;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final RitualDetailFragment fragment;
    public final k0_2 actionsPopupMenu;

    public PopupItemClickListener(RitualDetailFragment ritualDetailFragment, k0_2 actionsPopupMenu) {
        this.fragment = ritualDetailFragment;
        this.actionsPopupMenu = actionsPopupMenu;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        PopupItemClickListener self = this;
        RitualDetailFragment detailFragment = self.fragment;
        k0_2 actionsPopupMenu = self.actionsPopupMenu;
        int i = RitualDetailFragment.RITUAL_DETAIL_ID;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionsPopupMenu, "$actionsPopupMenu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        ArrayList arrayList = detailFragment.actions;
        // Guards against a position past the end of the actions list, e.g. position 3 when only 2
        // actions were added; that case logs the index and the list size and runs nothing.
        if (pos < arrayList.size()) {
            ((kotlin.jvm.functions.Function0) arrayList.get(pos)).invoke();
        } else {
            Ln.e("RitualDetailFragment", StateHelpers.concatWithInts("Trying to handle menu click with invalid index: ", pos, ". Available actions: ", arrayList.size()));
        }
        // Called on both branches, so an invalid tap still closes the popup.
        actionsPopupMenu.dismiss();
    }
}

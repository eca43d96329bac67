/*
 * One click listener shared by two unrelated jobs; kind picks the job and how the four Object
 * slots are cast. Kind 0 builds the ritual-detail overflow menu. For each requested menu action it
 * adds a row and a matching entry to the fragment's actions list, then sets the adapter on the
 * popup and shows it. Any other kind builds track selection parameters with an override for one
 * track index from the fourth slot, passes them on, and dismisses the controller's dialog.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.SimpleAdapter;
import androidx.appcompat.widget.k0_2;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import com.google.common.collect.a3_2;
import com.google.common.collect.j0_2;
import dayitem.RitualMenuAction;
import java.util.ArrayList;
import java.util.List;

public final class RitualMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object forth;

    public RitualMenuClickListener(Object o1, Object o2, Object o3, Object o4, int kind) {
        this.kind = kind;
        this.first = o1;
        this.second = o2;
        this.third = o3;
        this.forth = o4;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context themedContext = (Context) first;
                RitualDetailFragment Listener = (RitualDetailFragment) second;
                List actions = (List) third;
                k0_2 actionsPopupMenu = (k0_2) forth;

                int i = RitualDetailFragment.RITUAL_DETAIL_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themedContext, "$themedContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Listener, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actions, "$actions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionsPopupMenu, "$actionsPopupMenu");

                // Capacity 3 matches the most rows this branch can add: edit, reorder and delete.
                ArrayList data = new ArrayList<>(3);
                ArrayList actionsList = Listener.actions;
                // Cleared first so each position in the actions list lines up with the same
                // position in data. PopupItemClickListener runs actionsList.get(position) for the
                // tapped row.
                actionsList.clear();
                Ritual ritual = Listener.ritual;
                // The ritual must already be loaded when the menu button is clicked, or this check
                // throws.
                kotlin.jvm.internal.Intrinsics.checkNotNull(ritual);
                String ritualName = ritual.getName();
                // Each requested action adds its row and its handler together. For example, a
                // request holding only REORDER_HABITS and DELETE_RITUAL gives row 0 reorder and
                // row 1 delete, with their handlers at the same indexes.
                if (actions.contains(RitualMenuAction.EDIT_RITUAL)) {
                    Feature feature = Listener.feature;
                    if (feature != null) {
                        // With the alarm_feature flag on, the edit row uses the label that also
                        // covers the alarm.
                        data.add(Listener.createMenuItem(R.drawable.ic_menu_edit_alarm, feature.evaluateFlag("alarm_feature") ? R.string.action_edit_alarm_and_ritual : R.string.action_edit_ritual));
                        actionsList.add(new EditRitualMenuAction(Listener));
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("feature");
                        throw null;
                    }
                }
                if (actions.contains(RitualMenuAction.REORDER_HABITS)) {
                    data.add(Listener.createMenuItem(R.drawable.ic_menu_reorder_habit, R.string.action_reorder_and_edit_habit_list));
                    actionsList.add(new ContentItem(Listener));
                }
                if (actions.contains(RitualMenuAction.DELETE_RITUAL)) {
                    data.add(Listener.createMenuItem(R.drawable.ic_menu_delete_ritual, R.string.edit_ritual_delete));
                    // The ritual name read above is handed to the delete handler.
                    actionsList.add(new JournalEditorState(Listener, ritualName));
                }
                // Binds each row's "icon" and "title" entries to the icon and title views of the
                // menu item layout.
                SimpleAdapter adapter = new SimpleAdapter(themedContext, data, R.layout.layout_ritual_details_menu_item, new String[]{"icon", "title"}, new int[]{R.id.icon, R.id.title});
                actionsPopupMenu.l(adapter);
                actionsPopupMenu.show();
                break;
            }
            default:
                com.google.android.exoplayer2.ui.d_2.k_2 controller = (com.google.android.exoplayer2.ui.d_2.k_2) first;
                com.google.android.exoplayer2.x_2 player = (com.google.android.exoplayer2.x_2) second;
                f50.q_2 mediaSource = (f50.q_2) third;
                com.google.android.exoplayer2.ui.d_2.j_2 track = (com.google.android.exoplayer2.ui.d_2.j_2) forth;

                // Any other kind: starts a builder from the object that player.C() returns.
                tracks.TrackSelectionOptions.Builder parametersBuilder = player.C().toBuilder();
                Integer trackIndex = track.b;
                int listMarker = j0_2.d;
                a3_2 trackIndices = new a3_2<>(trackIndex);
                // The override pairs the third slot with a one-element list holding the chosen
                // index. The enabled flag for the track type comes from a nested field of the
                // fourth slot.
                player.F(parametersBuilder.setOverrideForType(new t50.p_2(mediaSource, trackIndices)).setTrackTypeEnabled(track.a.d.e).build());
                controller.e(track.c);
                // After the parameters are applied, the dialog held by the controller's enclosing
                // object is dismissed.
                controller.this$0.J0.dismiss();
        }
    }
}

package app.listeners2;

import android.app.AlertDialog;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;
import co.sylavik.shared.data.Ritual;

import app.task.Task2;

import kotlin.Unit;

/**
 * The ritual menu's delete row: asks, under the ritual's name as the menu read it, whether to
 * delete it; on yes the ritual manager deletes it in the background and the detail screen closes,
 * as it does when the editor reports the ritual deleted.
 */
public final class JournalEditorState implements kotlin.jvm.functions.Function0<Unit> {
    public final RitualDetailFragment fragment;
    public final String ritualName;

    public JournalEditorState(RitualDetailFragment fragment, String ritualName) {
        this.fragment = fragment;
        this.ritualName = ritualName;
    }

    @Override
    public Unit invoke() {
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(ritualName)
                .setMessage(R.string.edit_ritual_delete)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.delete_now, (dialog, which) -> {
                    Ritual ritual = fragment.ritual;
                    Task2.callInBackground(() -> {
                        fragment.getPresenter().ritualManager.deleteRitual(ritual, "RitualDetailFragment");
                        return null;
                    });
                    fragment.requireActivity().finish();
                })
                .show();
        return Unit.INSTANCE;
    }
}

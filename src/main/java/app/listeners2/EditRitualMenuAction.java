package app.listeners2;

import co.sylavik.app.ui.screen.editritual.EditRitualActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;

import kotlin.Unit;

/** The ritual menu's edit row: opens the ritual editor, as the single edit button does. */
public final class EditRitualMenuAction implements kotlin.jvm.functions.Function0<Unit> {
    public final RitualDetailFragment fragment;

    public EditRitualMenuAction(RitualDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Request code 2, the editor's, whose result the detail screen reloads on.
        fragment.startActivityForResult(EditRitualActivity.createRitualIntent(fragment.getActivity(), fragment.getRitualId()), 2);
        return Unit.INSTANCE;
    }
}

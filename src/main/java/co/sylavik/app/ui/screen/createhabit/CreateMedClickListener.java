/*
 * Click handler tied to CreateMedFragment whose action depends on kind. Kind 0 builds and shows a
 * hint dialog about ritual notes, and any other kind toggles the morning ritual checkbox. Fragment
 * fields and its activity are read at click time, so the fragment must still be attached when the
 * click arrives.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.view.View;
import android.widget.LinearLayout;

import co.sylavik.app.R;

import icons.IconHintListener;

import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.DisplayUtils;

public final class CreateMedClickListener implements View.OnClickListener{
    public final int kind;
    public final CreateMedFragment fragment;

    public CreateMedClickListener(CreateMedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateMedFragment f = this.fragment;
                int flag = CreateMedFragment.FLAG_NONE;
                // The dialog reuses the fragment's Picasso instance and gets an IconHintListener
                // as its callback. The positive button carries only the acknowledgement text and
                // the accent colour.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(f.getActivity());
                alertDialogBuilder.picasso = f.picasso;
                alertDialogBuilder.setPositiveButtonText(R.string.ok_got_it);
                alertDialogBuilder.setPositiveButtonColor(R.color.theme_color_accent);
                alertDialogBuilder.callback = new IconHintListener();

                AlertDialogBuilder.ContentBuilder content = alertDialogBuilder.new ContentBuilder(24, alertDialogBuilder);
                // The hint image fills the dialog width at a fixed 240 dp height, converted to
                // pixels, with a 16 dp top margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(240));
                params.topMargin = DisplayUtils.dpToPx(16);
                content.addImage(R.drawable.img_hint_add_note_play_ritual, params);
                content.addText(f.getActivity().getString(R.string.create_habit_note_dialog_text), 0, 16);
                content.build().show();
                return;
            default:
                this.fragment.morningRitualCheckbox.toggle();
                return;
        }
    }
}

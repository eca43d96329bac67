package app.alnotra.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.shared.AlertDialogBuilder;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.alnotra.AutomatedContentFragment;

/**
 * The "tell me more" link of the automated content step: a tap explains automated content in a
 * dialog. The fragment's own spans colour and underline the link, so the drawing is left as is.
 */
public final class TellMeMoreSpan extends ClickableSpan {
    public final AutomatedContentFragment fragment;

    public TellMeMoreSpan(AutomatedContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
        builder.setPositiveButtonText(R.string.got_it);
        AlertDialogBuilder.TitleBuilder titleBuilder = builder.new TitleBuilder(builder);
        titleBuilder.setTitle(R.string.automatic_content_title);
        AlertDialogBuilder.Last contentBuilder = titleBuilder.toContentBuilder();
        contentBuilder.setText(R.string.automatic_content_tell_me_more_text);
        contentBuilder.build().show();
    }
}

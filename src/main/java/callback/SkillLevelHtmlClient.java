package callback;

import app.ui.shared.ColorUtils;

import co.sylavik.app.ui.screen.skilllevel.ReminderFragment;
import co.sylavik.app.ui.screen.skilllevel.WebViewUtils;
import co.sylavik.app.ui.views.html.HtmlTextView;

/**
 * Opens the links of a ReminderFragment's text the way its skill level's web content does: mail
 * links in an email app, others in a Custom Tab tinted with the skill's colour.
 */
public final class SkillLevelHtmlClient implements HtmlTextView.HtmlTextViewClient {
    public final ReminderFragment fragment;

    public SkillLevelHtmlClient(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLinkClicked(String url) {
        WebViewUtils.INSTANCE.openLink(url,
                ColorUtils.parseColor(0, fragment.skillLevel.getSkill().getColor()),
                fragment.requireActivity(), fragment.tracker, fragment.settings.getUserMail());
        return true;
    }
}

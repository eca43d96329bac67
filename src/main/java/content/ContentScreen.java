package content;

import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.skilllevel.content.ContentContractManager;

/**
 * A screen that shows one piece of skill-level content; its contract manager hands the content's
 * actions to the skill-level content presenter.
 */
public abstract class ContentScreen extends BaseFragment {
    public ContentContractManager contentContractManager;
}

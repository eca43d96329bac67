package co.sylavik.app.ui.screen;

import co.sylavik.shared.data.SkillLevel;

/** Opens the share screens; ShareDeeplinks does it through deep links. */
public interface ShareManager {

    void shareSkillLevel(BaseActivity activity, SkillLevel skillLevel, boolean isDetailsShare);
}

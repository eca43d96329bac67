package skilllevel;

import co.sylavik.shared.data.SkillLevel;

/**
 * The audio content screen as its presenter drives it: bind a skill level's content with its
 * progress, and hear when the done block is dismissed.
 */
public interface ContentAudioView {

    void bindContent(SkillLevel skillLevel, SkillLevel contentProgress);

    void onDoneBlockDismissed();
}

package profilestate;

import java.util.List;

/**
 * The profile screen's state: the section rows, the screen title, and the flags that choose what
 * the screen offers. Copies are made through toBuilder().
 */
public abstract class ProfileState {
    public abstract Boolean getLearnMetaProgram();

    public abstract Boolean getPictureUploadInProgress();

    public abstract Boolean getPremium();

    public abstract List<List<ProfileSectionItem>> getSections();

    public abstract String getTitle();

    public abstract Boolean getSphereEnabled();

    public abstract Boolean getSwitchJourneyEnabled();

    public abstract ProfileStateImpl.Builder toBuilder();
}

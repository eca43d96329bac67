/*
 * Holds the profile screen's state as values set once from a Builder; toBuilder copies every field
 * back out so a caller can change some and build a new state, and build refuses a state with no
 * sections.
 */
package profilestate;

import java.util.List;

/** The immutable profile state its Builder makes; sections are required, the title may be null. */
public final class ProfileStateImpl extends ProfileState {
    private final Boolean learnMetaProgram;
    private final Boolean pictureUploadInProgress;
    private final Boolean premium;
    /**
     * The list is kept as given, not copied, so a state made from toBuilder shares this same list
     * object.
     */
    private final List<List<ProfileSectionItem>> sections;
    private final String title;
    private final Boolean sphereEnabled;
    private final Boolean switchJourneyEnabled;

    /**
     * Package-private, so states come from Builder.build, which has already checked sections.
     */
    ProfileStateImpl(Builder builder) {
        this.learnMetaProgram = builder.learnMetaProgram;
        this.pictureUploadInProgress = builder.pictureUploadInProgress;
        this.premium = builder.premium;
        this.sections = builder.sections;
        this.title = builder.title;
        this.sphereEnabled = builder.sphereEnabled;
        this.switchJourneyEnabled = builder.switchJourneyEnabled;
    }

    @Override
    public Boolean getLearnMetaProgram() {
        return learnMetaProgram;
    }

    @Override
    public Boolean getPictureUploadInProgress() {
        return pictureUploadInProgress;
    }

    @Override
    public Boolean getPremium() {
        return premium;
    }

    @Override
    public List<List<ProfileSectionItem>> getSections() {
        return sections;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Boolean getSphereEnabled() {
        return sphereEnabled;
    }

    @Override
    public Boolean getSwitchJourneyEnabled() {
        return switchJourneyEnabled;
    }

    /**
     * All seven fields are copied, so building the unchanged builder gives an equal state; flags
     * that were null stay null.
     */
    @Override
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.learnMetaProgram = learnMetaProgram;
        builder.pictureUploadInProgress = pictureUploadInProgress;
        builder.premium = premium;
        builder.sections = sections;
        builder.title = title;
        builder.sphereEnabled = sphereEnabled;
        builder.switchJourneyEnabled = switchJourneyEnabled;
        return builder;
    }

    /**
     * Every field starts null; only sections must be set before build.
     */
    public static final class Builder {
        public Boolean learnMetaProgram;
        public Boolean pictureUploadInProgress;
        public Boolean premium;
        public List<List<ProfileSectionItem>> sections;
        public String title;
        public Boolean sphereEnabled;
        public Boolean switchJourneyEnabled;

        public ProfileState build() {
            // A missing title or flag is allowed, but sections is required, e.g. new
            // Builder().build() throws here.
            if (sections == null) {
                throw new NullPointerException("Missing sections");
            }
            return new ProfileStateImpl(this);
        }
    }
}

package app.sections.model;

/**
 * What the profile screen is asked to do once, outside its state: open the FAQ, the feedback or
 * its questionnaire, the share sheet, the sphere offer, or login.
 */
public abstract class ProfileSideEffect {

    public abstract static class FaqRequest extends ProfileSideEffect {
        public abstract String faqUrl();
    }

    public abstract static class FeedbackRequest extends ProfileSideEffect {
        public abstract boolean shouldOverwriteIsPremium();
    }

    public abstract static class QuestionnaireRequest extends ProfileSideEffect {
        public abstract String questionnaireUrl();
    }

    public abstract static class GenericShareRequest extends ProfileSideEffect {
        public abstract String configKey();
    }

    public abstract static class JoinSphereRequest extends ProfileSideEffect {
        public abstract String moduleName();
    }

    public abstract static class LoginRequest extends ProfileSideEffect {
        public abstract String email();
    }
}

/*
 * Side effect posted by ProfileTask case 0 with a questionnaire URL taken from a task result. The
 * URL must not be null, and it alone decides equality and hash.
 */
package app.sections.model;

/**
 * Side effect carrying the questionnaire URL.
 */
public final class ShowFeedbackQuestionnaire extends ProfileSideEffect.QuestionnaireRequest {
    public final String questionnaireUrl;

    public ShowFeedbackQuestionnaire(String questionnaireUrl) {
        // Fails at construction, so a task that yields null throws inside the continuation rather
        // than later in equals or hashCode.
        if (questionnaireUrl == null) {
            throw new NullPointerException("Null questionnaireUrl");
        }
        this.questionnaireUrl = questionnaireUrl;
    }

    @Override
    public final String questionnaireUrl() {
        return questionnaireUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileSideEffect.QuestionnaireRequest) {
            ProfileSideEffect.QuestionnaireRequest that = (ProfileSideEffect.QuestionnaireRequest) o;
            // Uses the other object's accessor, so any QuestionnaireRequest with the same URL is
            // equal.
            return questionnaireUrl.equals(that.questionnaireUrl());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return questionnaireUrl.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ShowFeedbackQuestionnaire{questionnaireUrl=" + questionnaireUrl + "}";
    }
}

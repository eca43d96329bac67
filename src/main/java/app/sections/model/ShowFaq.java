/*
 * Value object for the FAQ side effect; equality and hash depend only on faqUrl, and a null URL is
 * handled throughout.
 */
package app.sections.model;

/**
 * Side effect carrying the FAQ URL, which may be null.
 */
public final class ShowFaq extends ProfileSideEffect.FaqRequest {
    public final String faqUrl;

    public ShowFaq(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    @Override
    public final String faqUrl() {
        return faqUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileSideEffect.FaqRequest) {
            ProfileSideEffect.FaqRequest that = (ProfileSideEffect.FaqRequest) o;
            String otherUrl = that.faqUrl();
            // Compares through the other object's faqUrl() accessor, so any FaqRequest with the
            // same URL, or with both URLs null, counts as equal.
            return faqUrl == null ? otherUrl == null : faqUrl.equals(otherUrl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null URL hashes as 0, giving 0 ^ 1000003.
        return (faqUrl == null ? 0 : faqUrl.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ShowFAQ{faqUrl=" + faqUrl + "}";
    }
}

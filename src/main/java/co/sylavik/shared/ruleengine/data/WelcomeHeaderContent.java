package co.sylavik.shared.ruleengine.data;

/**
 * The title and subtitle a rule script writes for a header (the home's welcome header, a journal
 * prompt); the script gets it as its "content" variable.
 */
public class WelcomeHeaderContent {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}

package co.sylavik.shared.data;

/**
 * The profile texts and flag that ProfileView.showProfile shows (MultiActionCallback 6): name,
 * email, bio and whether the profile is an advanced one.
 */
public final class ProfileTexts {
    public final String badge;
    public final String title;
    public final String subtitle;
    public final boolean image;

    public ProfileTexts(String badge, String title, String subtitle, boolean image) {
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }
}

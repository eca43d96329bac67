package app.feed.model;

import app.progress.UserProgressValue;
import community.Company;
import community.CommunityUser;
import members.MembersDataBase;

/**
 * The pinned top bar of a live feed (its track, progress and members), which the feed presenter
 * keeps once loaded and hands to the feed's view to show above the posts. The hosting user and
 * company are null without a current live challenge.
 */
public final class FeedTopBar {
    public final String title;
    public final String subtitle;
    public final UserProgressValue progress;
    public final MembersDataBase members;
    public final boolean completed;
    public final CommunityUser hostingUser;
    public final Company hostingCompany;

    public FeedTopBar(String title, String subtitle, UserProgressValue progress, MembersDataBase members,
                      boolean completed, CommunityUser hostingUser, Company hostingCompany) {
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.members = members;
        this.completed = completed;
        this.hostingUser = hostingUser;
        this.hostingCompany = hostingCompany;
    }
}

package profilelist;

/** The profile list's file-level value that ClickDispatcher 24 reads before the profile click. */
public final class ProfileListItems {
    public static qc0.c_2 items;

    private ProfileListItems() {
    }
}

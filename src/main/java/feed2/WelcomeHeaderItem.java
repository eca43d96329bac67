/*
 * A feed item for a welcome header whose key joins both names, so changing either name changes the
 * key; a null name appears as "null".
 */
package feed2;

public final class WelcomeHeaderItem extends FeedItem {
    public final String firstName;
    public final String secondName;

    public WelcomeHeaderItem(String firstName, String secondName) {
        this.firstName = firstName;
        this.secondName = secondName;
    }

    @Override
    public final String getKey() {
        return "WelcomeHeader_" + firstName + "_" + secondName;
    }
}

/*
 * Models each profile-screen row as a final subclass with its own fixed type() code, from 0 to 10,
 * one per subclass. Rows with a title extend TitledItem and rows without one extend PlainItem.
 * Subclasses that carry extra fields widen equals and hashCode to cover those fields. Equality
 * needs the exact same runtime class, so rows of two kinds never match, even when their titles are
 * equal.
 */
package jq;

import java.util.Objects;

/**
 * A row of the profile screen. type() tells the kinds apart (the view type ProfileAdapter shows the
 * kind with, where it shows it); equals compares a row's content, so the list differ rebinds a row
 * only when what it shows changed.
 */
public abstract class ProfileItem {

    /**
     * Each concrete row returns its own constant; a new row kind needs a code not already taken,
     * and 0 to 10 are in use.
     */
    public abstract int type();

    /** A row that shows only a title. */
    abstract static class TitledItem extends ProfileItem {
        /**
         * May be null; equals and hashCode handle a null title through Objects.
         */
        private final String title;

        TitledItem(String title) {
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object other) {
            // Comparing getClass rather than using instanceof keeps equals symmetric across
            // subclasses: new Journeys("A") is not equal to new Help("A"). Because the classes
            // match, the cast cannot fail.
            return other != null && other.getClass() == getClass() && Objects.equals(title, ((TitledItem) other).title);
        }

        @Override
        public int hashCode() {
            // The class is mixed into the hash so that hashing stays consistent with equals, which
            // also depends on the class.
            return Objects.hash(getClass(), title);
        }
    }

    /** A row with no content of its own. */
    abstract static class PlainItem extends ProfileItem {
        @Override
        public boolean equals(Object other) {
            // These rows carry no data, so any two rows of the same class are equal; two About
            // instances compare equal.
            return other != null && other.getClass() == getClass();
        }

        @Override
        public int hashCode() {
            return getClass().hashCode();
        }
    }

    public static final class About extends PlainItem {
        @Override
        public int type() {
            return 0;
        }
    }

    public static final class Journeys extends TitledItem {
        public Journeys(String title) {
            super(title);
        }

        @Override
        public int type() {
            return 1;
        }
    }

    public static final class CreateProfile extends PlainItem {
        @Override
        public int type() {
            return 2;
        }
    }

    public static final class InviteFriends extends TitledItem {
        public InviteFriends(String title) {
            super(title);
        }

        @Override
        public int type() {
            return 3;
        }
    }

    public static final class Settings extends TitledItem {
        private final boolean showBadge;

        public Settings(String title, boolean showBadge) {
            super(title);
            this.showBadge = showBadge;
        }

        public boolean getShowBadge() {
            return showBadge;
        }

        @Override
        public int type() {
            return 4;
        }

        @Override
        public boolean equals(Object other) {
            // super.equals checks class and title first, so the cast to Settings cannot fail. The
            // badge flag then decides: Settings("S", true) differs from Settings("S", false).
            return super.equals(other) && showBadge == ((Settings) other).showBadge;
        }

        @Override
        public int hashCode() {
            // Hashes only the title and the badge, without the class. Objects that are equal still
            // get equal hashes, because they share both values.
            return Objects.hash(getTitle(), showBadge);
        }
    }

    public static final class LiveCoach extends TitledItem {
        public LiveCoach(String title) {
            super(title);
        }

        @Override
        public int type() {
            return 5;
        }
    }

    public static final class Help extends TitledItem {
        public Help(String title) {
            super(title);
        }

        @Override
        public int type() {
            return 6;
        }
    }

    public static final class ProfileSection extends TitledItem {
        private final String subtitle;
        private final boolean showUpgrade;
        private final String photoUrl;
        private final String displayName;

        public ProfileSection(String title, String subtitle, boolean showUpgrade, String photoUrl, String displayName) {
            super(title);
            this.subtitle = subtitle;
            this.showUpgrade = showUpgrade;
            this.photoUrl = photoUrl;
            this.displayName = displayName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public boolean getShowUpgrade() {
            return showUpgrade;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getDisplayName() {
            return displayName;
        }

        @Override
        public int type() {
            return 7;
        }

        @Override
        public boolean equals(Object other) {
            // A false result from super covers null, another class and a different title, and it
            // guarantees that the cast below succeeds.
            if (!super.equals(other)) {
                return false;
            }
            ProfileSection section = (ProfileSection) other;
            // Every extra field is compared, so a changed photo URL or upgrade flag on its own
            // makes the row unequal to its old version.
            return showUpgrade == section.showUpgrade && Objects.equals(subtitle, section.subtitle)
                    && Objects.equals(photoUrl, section.photoUrl) && Objects.equals(displayName, section.displayName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(getTitle(), subtitle, showUpgrade, photoUrl, displayName);
        }
    }

    public static final class JourneyCard extends TitledItem {
        private final int progress;
        private final String backgroundImage;

        public JourneyCard(String title, int progress, String backgroundImage) {
            super(title);
            this.progress = progress;
            this.backgroundImage = backgroundImage;
        }

        public int getProgress() {
            return progress;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        @Override
        public int type() {
            return 8;
        }

        @Override
        public boolean equals(Object other) {
            // Progress and background image are compared along with the title, so a progress
            // change from 40 to 50 makes the card unequal to its previous version.
            return super.equals(other) && progress == ((JourneyCard) other).progress
                    && Objects.equals(backgroundImage, ((JourneyCard) other).backgroundImage);
        }

        @Override
        public int hashCode() {
            return Objects.hash(getTitle(), progress, backgroundImage);
        }
    }

    public static final class PremiumSwitches extends PlainItem {
        @Override
        public int type() {
            return 9;
        }
    }

    public static final class WorkWithUs extends PlainItem {
        @Override
        public int type() {
            return 10;
        }
    }
}

/*
 * Value for the Members UI pairing a required avatar list with an optional call-to-action.
 * MembersDataBase.create builds it and leaves ctaData null when no share deep link is given.
 */
package members;

import com.google.common.collect.j0_2;

/**
 * Data class for Members UI.
 */
public final class MembersData extends MembersDataBase {
    public final j0_2<String> avatars;
    public final MembersCta ctaData;

    public MembersData(j0_2<String> avatars,
                       MembersCtaData ctaData) {
        if (avatars == null) {
            throw new NullPointerException("Null avatars");
        }
        this.avatars = avatars;
        // May be null; equals, hashCode and toString all handle that.
        this.ctaData = ctaData;
    }

    @Override
    public final j0_2<String> avatars() {
        return avatars;
    }

    @Override
    public final MembersCta ctaData() {
        return ctaData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any MembersDataBase whose avatars and ctaData match through its getters,
        // whatever its concrete class.
        if (o instanceof MembersDataBase) {
            MembersDataBase that = (MembersDataBase) o;
            return this.avatars.equals(that.avatars())
                    && ((this.ctaData == null) ? (that.ctaData() == null) : this.ctaData.equals(that.ctaData()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.avatars.hashCode();
        h *= 1000003;
        h ^= (this.ctaData == null) ? 0 : this.ctaData.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "MembersData{"
                + "avatars=" + avatars + ", "
                + "ctaData=" + ctaData
                + "}";
    }
}

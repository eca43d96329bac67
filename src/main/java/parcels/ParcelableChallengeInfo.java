/*
 * Saves a challenge's ritual image name into an Android Parcel and restores it from one. The
 * public constructor takes the name from a ChallengeInfo, and CREATOR rebuilds the object from a
 * parcel.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import challengemodel.ChallengeInfo;

/**
 * What the challenge onboarding keeps of a challenge's setup across recreation: the image of the
 * ritual it creates.
 */
public final class ParcelableChallengeInfo implements Parcelable {

    /**
     * Android finds this field by its name to rebuild the object; it reads the one string that
     * writeToParcel wrote.
     */
    public static final Creator<ParcelableChallengeInfo> CREATOR = new Creator<ParcelableChallengeInfo>() {
        @Override
        public ParcelableChallengeInfo createFromParcel(Parcel in) {
            return new ParcelableChallengeInfo(in.readString());
        }

        @Override
        public ParcelableChallengeInfo[] newArray(int size) {
            return new ParcelableChallengeInfo[size];
        }
    };

    public final String ritualImage;

    public ParcelableChallengeInfo(ChallengeInfo challengeInfo) {
        this(challengeInfo.getRitualResourceName());
    }

    private ParcelableChallengeInfo(String ritualImage) {
        this.ritualImage = ritualImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written; any added field must be written and read back in the
        // same order.
        dest.writeString(ritualImage);
    }
}

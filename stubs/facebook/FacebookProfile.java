// Stand-in for the Facebook SDK's Profile under the app's name: the signed-in Facebook user's profile
// (id and name). No one signs in with Facebook here, so none is made but by a caller.
package facebook;

import android.os.Parcel;
import android.os.Parcelable;

public final class FacebookProfile implements Parcelable {
    public static final Parcelable.Creator<FacebookProfile> CREATOR = new Parcelable.Creator<FacebookProfile>() {
        @Override
        public FacebookProfile createFromParcel(Parcel source) {
            return new FacebookProfile(source.readString(), source.readString());
        }

        @Override
        public FacebookProfile[] newArray(int size) {
            return new FacebookProfile[size];
        }
    };

    public final String id;
    public final String name;

    public FacebookProfile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}

// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's user profile: made from its
// stored JSON (a the id, b the name); b_2.a() would fetch the current profile, which nobody has in
// this build (no Facebook sign-in), so it fetches nothing.
package h20;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class x_2 implements Parcelable {
    public static final Parcelable.Creator<x_2> CREATOR = new Parcelable.Creator<x_2>() {
        @Override
        public x_2 createFromParcel(Parcel source) {
            return new x_2(source.readString(), source.readString());
        }

        @Override
        public x_2[] newArray(int size) {
            return new x_2[size];
        }
    };

    public final String a;
    public final String b;

    public x_2(JSONObject json) {
        this(json.optString("id", null), json.optString("name", null));
    }

    private x_2(String id, String name) {
        this.a = id;
        this.b = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
    }

    public static final class b_2 {
        private b_2() {
        }

        public static void a() {
        }
    }
}

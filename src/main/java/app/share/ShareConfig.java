package app.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The challenge share step's texts and picture, handed to ShareFragment as its "shareConfig"
 * argument: the title and description (resolved by the share text formatter), the two button
 * texts, the picture's url and the deeplink its cancel button opens (AlnoTraClickListener 1).
 */
public final class ShareConfig implements Parcelable {
    public final String title;
    public final String description;
    public final String shareButtonText;
    public final String cancelButtonText;
    public final String pictureUrl;
    public final String deeplink;

    public ShareConfig(String title, String description, String shareButtonText, String cancelButtonText, String pictureUrl, String deeplink) {
        this.title = title;
        this.description = description;
        this.shareButtonText = shareButtonText;
        this.cancelButtonText = cancelButtonText;
        this.pictureUrl = pictureUrl;
        this.deeplink = deeplink;
    }

    /** A copy, as AlnoTraActivity puts into the share step's arguments. */
    public ShareConfig(ShareConfig other) {
        this(other.title, other.description, other.shareButtonText, other.cancelButtonText, other.pictureUrl, other.deeplink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(shareButtonText);
        dest.writeString(cancelButtonText);
        dest.writeString(pictureUrl);
        dest.writeString(deeplink);
    }

    public static final Creator<ShareConfig> CREATOR = new Creator<ShareConfig>() {
        @Override
        public ShareConfig createFromParcel(Parcel source) {
            return new ShareConfig(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
        }

        @Override
        public ShareConfig[] newArray(int size) {
            return new ShareConfig[size];
        }
    };
}

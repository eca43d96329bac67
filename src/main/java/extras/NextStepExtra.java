package extras;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The extra of TrainingService's next-step broadcast: whether the players are ducked, and the
 * index of the step that now plays, from which TrainingFragment adds the following step cards.
 */
public final class NextStepExtra implements Parcelable {
    public final boolean isMuted;
    public final int offset;

    public NextStepExtra(boolean isMuted, int offset) {
        this.isMuted = isMuted;
        this.offset = offset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isMuted ? 1 : 0);
        dest.writeInt(offset);
    }

    public static final Creator<NextStepExtra> CREATOR = new Creator<NextStepExtra>() {
        @Override
        public NextStepExtra createFromParcel(Parcel source) {
            return new NextStepExtra(source.readInt() != 0, source.readInt());
        }

        @Override
        public NextStepExtra[] newArray(int size) {
            return new NextStepExtra[size];
        }
    };
}

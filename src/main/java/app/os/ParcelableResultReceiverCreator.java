/*
 * Implements the platform's Parcelable.Creator contract: createFromParcel hands the whole parcel
 * to the receiver's own constructor, and newArray sizes the arrays the framework fills.
 */
package app.os;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link ParcelableResultReceiver} back from a parcel.
 */
public final class ParcelableResultReceiverCreator implements Parcelable.Creator<ParcelableResultReceiver> {
    @Override
    public ParcelableResultReceiver createFromParcel(Parcel source) {
        return new ParcelableResultReceiver(source);
    }

    @Override
    public ParcelableResultReceiver[] newArray(int size) {
        // Elements start null.
        return new ParcelableResultReceiver[size];
    }
}

package app.imagecache;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A congrat scene or screen handed on in a Bundle or an Intent (CongratsSceneHelper.toParcelable):
 * the scripts' scene classes are plain objects, so a parcel carries a key under which the object
 * stays in this process, and reading the parcel gives the same object back.
 */
public final class SceneParcel implements Parcelable {
    private static final Map<Long, Object> PARCELLED = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_KEY = new AtomicLong();

    public static final Creator<SceneParcel> CREATOR = new Creator<SceneParcel>() {
        @Override
        public SceneParcel createFromParcel(Parcel source) {
            Object value = PARCELLED.get(source.readLong());
            if (value == null) {
                throw new IllegalStateException("The parcelled scene is no longer held by this process");
            }
            return new SceneParcel(value);
        }

        @Override
        public SceneParcel[] newArray(int size) {
            return new SceneParcel[size];
        }
    };

    private final Object value;
    private long key = -1L;

    public SceneParcel(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        if (key < 0) {
            for (Map.Entry<Long, Object> entry : PARCELLED.entrySet()) {
                if (entry.getValue() == value) {
                    key = entry.getKey();
                    break;
                }
            }
        }
        if (key < 0) {
            key = NEXT_KEY.getAndIncrement();
            PARCELLED.put(key, value);
        }
        dest.writeLong(key);
    }
}

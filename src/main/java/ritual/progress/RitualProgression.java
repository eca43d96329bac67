/*
 * Immutable value for one ritual's alarm today and its completion percent, built by
 * LoadRitualProgressTask. Equality and hashing cover the ritual, the alarm (which may be null) and
 * the progress.
 */
package ritual.progress;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Alarm;

public final class RitualProgression extends RitualProgressPresenterImpl.ProgressionSnapshot {

    public final Ritual ritual;
    public final Alarm todayAlarm;
    public final float progress;

    public RitualProgression(Ritual ritual,
                      Alarm todayAlarm,
                      float progress) {
        // A null ritual is rejected here because equals and hashCode call methods on it.
        if (ritual == null) {
            throw new NullPointerException("Null ritual");
        }
        this.ritual = ritual;
        this.todayAlarm = todayAlarm;
        this.progress = progress;
    }

    @Override
    public final Ritual getRitual() {
        return ritual;
    }

    @Override
    public final Alarm getTodayAlarm() {
        return todayAlarm;
    }

    @Override
    public final float getProgress() {
        return progress;
    }

    @Override
    public final String toString() {
        return "RitualProgression{"
                + "ritual=" + ritual
                + ", todayAlarm=" + todayAlarm
                + ", progress=" + progress
                + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ProgressionSnapshot can be equal to this one; the other side is compared through its
        // getters.
        if (obj instanceof RitualProgressPresenterImpl.ProgressionSnapshot) {
            RitualProgressPresenterImpl.ProgressionSnapshot that = (RitualProgressPresenterImpl.ProgressionSnapshot) obj;
            return (this.ritual.equals(that.getRitual()))
                    && (this.todayAlarm == null ? that.getTodayAlarm() == null : this.todayAlarm.equals(that.getTodayAlarm()))
                    && (Float.floatToIntBits(this.progress) == Float.floatToIntBits(that.getProgress()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, with progress in the same bit form, so
        // equal values hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.ritual.hashCode();
        h *= 1000003;
        h ^= (this.todayAlarm == null) ? 0 : this.todayAlarm.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(this.progress);
        return h;
    }

}

/*
 * Immutable value for the streak counter state: streak length, icon code and whether the freeze
 * animation has played. Equality and hashing cover all three fields. The nested Builder copies an
 * existing state, lets its public fields be replaced, and validates them when a new value is
 * built.
 */
package app.streak;

import app.callbacks3.IntHelper;

import app.camera.UnitNames;

public final class StreakCounterStateValue extends StreakCounterState
{

    public final int streakLength;
    public final int streakIcon;
    public final boolean freezeAnimationPlayed;

    public StreakCounterStateValue(
            int streakLength,
            int streakIcon,
            boolean freezeAnimationPlayed)
    {
        this.streakLength = streakLength;
        this.streakIcon = streakIcon;
        this.freezeAnimationPlayed = freezeAnimationPlayed;
    }

    @Override
    public final int getStreakLength()
    {
        return streakLength;
    }

    @Override
    public final int getStreakIcon()
    {
        return streakIcon;
    }

    @Override
    public final boolean isFreezeAnimationPlayed()
    {
        return freezeAnimationPlayed;
    }

    @Override
    public final String toString()
    {
        // The icon is printed through UnitNames.activityStateName rather than as its number.
        return "StreakCounterState{"
                + "streakLength=" + streakLength + ", "
                + "streakIcon=" + UnitNames.activityStateName(streakIcon) + ", "
                + "freezeAnimationPlayed=" + freezeAnimationPlayed
                + "}";
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Accepts any StreakCounterState implementation and compares through its getters, so equal
        // fields mean equal objects regardless of class.
        if (o instanceof StreakCounterState)
        {
            StreakCounterState that = (StreakCounterState) o;
            return this.streakLength == that.getStreakLength()
                    && IntHelper.areEqual(this.streakIcon, that.getStreakIcon())
                    && this.freezeAnimationPlayed == that.isFreezeAnimationPlayed();
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Multiplies by 1000003 and then XORs in each field, wrapping on overflow, with the
        // boolean mapped to 1231 or 1237 as Boolean.hashCode does; for a zero streak length h$ is
        // 1000003 after the first two steps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.streakLength;
        h$ *= 1000003;
        h$ ^= IntHelper.hashOf(this.streakIcon);
        h$ *= 1000003;
        h$ ^= this.freezeAnimationPlayed ? 1231 : 1237;
        return h$;
    }

    @Override
    public final Builder toBuilder()
    {
        return new Builder(this);
    }

    public static final class Builder extends StreakCounterState.Builder
    {
        /**
         * Boxed so a missing value shows as null; the icon is a primitive, so 0 stands for missing
         * instead.
         */
        public Integer streakLength;
        public int streakIcon;
        public Boolean freezeAnimationPlayed;

        public Builder(StreakCounterState source)
        {
            this.streakLength = source.getStreakLength();
            this.streakIcon = source.getStreakIcon();
            this.freezeAnimationPlayed = source.isFreezeAnimationPlayed();
        }

        public final StreakCounterStateValue build()
        {
            String missing = "";
            if (this.streakLength == null)
            {
                missing += " streakLength";
            }
            // An icon of 0 is rejected, so a source state whose icon is 0 cannot be rebuilt.
            if (this.streakIcon == 0)
            {
                missing += " streakIcon";
            }
            if (this.freezeAnimationPlayed == null)
            {
                missing += " freezeAnimationPlayed";
            }
            if (!missing.isEmpty())
            {
                // Every missing field is listed: a null length together with icon 0 gives "Missing
                // required properties: streakLength streakIcon".
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new StreakCounterStateValue(
                    this.streakLength,
                    this.streakIcon,
                    this.freezeAnimationPlayed);
        }
    }

}

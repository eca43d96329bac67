package streakcard;

/** The Today streak card's day: whether it was awarded, started and completed. */
public class StreakCard {

    /** The flags of the card's day, set from that day of the streak. */
    public static class Builder extends StreakCardState.Builder {
        public boolean awarded;
        public boolean started;
        public boolean completed;
    }
}

package streakcard;

/** The state of the Today streak card, put together day by day through its builder. */
public class StreakCardState {

    /** Collects the card's state; {@link StreakCard.Builder} holds the day flags. */
    public static class Builder {
    }
}

package app.challenge4;

/** Holds the click callback type of the challenge list. */
public interface ChallengeListCallbacks {

    /**
     * Receives challenge tile clicks. The tile click handler casts it to the challenge list screen
     * and opens the clicked entry there, so it declares no members.
     */
    interface ChallengeClickListener {
    }
}

package co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges;

/**
 * One week's live challenge: the id of its live session and its start and end timestamps.
 */
public final class MaestroWeeklyChallenge {
    private final String solneZoId;
    private final long startTimestamp;
    private final long endTimestamp;

    public MaestroWeeklyChallenge(String solneZoId, long startTimestamp, long endTimestamp) {
        this.solneZoId = solneZoId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    public String getSolneZoId() {
        return solneZoId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }
}

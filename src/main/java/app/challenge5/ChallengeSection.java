package app.challenge5;

import java.util.List;

/** A section of a challenge's list: the entries it groups (MappingFunction 22 hands them on). */
public final class ChallengeSection {
    public final List entries;

    public ChallengeSection(List entries) {
        this.entries = entries;
    }
}

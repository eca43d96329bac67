package periodic;

import java.util.Objects;

/**
 * The id of an automated (periodic) live challenge: its feed id template with the skill track
 * filled in. Editorial cards name it, and the automated challenge config defines it; two are the
 * same challenge when their ids are equal.
 */
public class PeriodicChallengeId {

    private final String id;

    public PeriodicChallengeId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PeriodicChallengeId && Objects.equals(id, ((PeriodicChallengeId) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return id;
    }
}

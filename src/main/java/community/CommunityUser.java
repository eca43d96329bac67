package community;

import java.util.Objects;

/**
 * The user a live session or challenge is hosted by, as the remote config names them: the user's id.
 */
public class CommunityUser {

    private String id;

    public CommunityUser() {
    }

    public CommunityUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Whether the user is an official account; only an Author record says so. */
    public boolean isOfficial() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((CommunityUser) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

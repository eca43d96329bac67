package community;

import java.util.Objects;

/**
 * The user a live session or challenge is hosted by, as the remote config names them: the user's id.
 */
public class ItemSource {

    private String id;

    public ItemSource() {
    }

    public ItemSource(String id) {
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
        return Objects.equals(id, ((ItemSource) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

package community;

import java.util.Objects;

import tn.FeedUser;

/**
 * A user who hosts a challenge, as a manual challenge record names them: id, name, picture and
 * whether the account is an official one. The id is required (a null id throws
 * NullPointerException, which ChallengeModelFactory turns into a validation error).
 */
public class Author extends FeedUser {

    private final boolean official;

    public Author(String id, String name, String imageUrl, boolean official) {
        super(Objects.requireNonNull(id, "id"), name, imageUrl);
        this.official = official;
    }

    public boolean isOfficial() {
        return official;
    }
}

package content.question;

/**
 * A question of a ZenteTor page: the key (its question id) that the answers given to it are
 * gathered under.
 */
public interface Question {
    String getKey();
}

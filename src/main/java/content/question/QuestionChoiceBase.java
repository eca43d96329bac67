package content.question;

/**
 * A choice of a question page: its id and whether the user selected it.
 */
public abstract class QuestionChoiceBase {
    public abstract String getId();

    public abstract boolean isSelected();

    /** The same id, under the name the Compose rows read. */
    public String id() {
        return getId();
    }
}

package content.question;

/**
 * A choice of a question page as the page shows and scores it: its title, the score it adds when
 * selected, and whether it is selected. QuestionChoiceData holds the values.
 */
public abstract class QuestionChoice extends QuestionChoiceBase {
    public abstract String getTitle();

    public abstract int getScore();

    public abstract QuestionChoiceData.Builder toBuilder();

    public static class Builder {
        public String id;
        public String title;
        public Integer score;
        public Boolean isSelected;

        public final QuestionChoiceData build() {
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (title == null) {
                missing += " title";
            }
            if (score == null) {
                missing += " score";
            }
            if (isSelected == null) {
                missing += " isSelected";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new QuestionChoiceData(id, title, score, isSelected);
        }
    }
}

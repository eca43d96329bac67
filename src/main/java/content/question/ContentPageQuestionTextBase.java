package content.question;

import app.content5.ContentPage;

/**
 * A question page answered in free text: its title, an optional subtitle, the placeholder shown
 * while the field is empty, and the answer given so far (null before any).
 */
public abstract class ContentPageQuestionTextBase extends ContentPage implements Question {
    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getPlaceholder();

    public abstract String getAnswer();
}

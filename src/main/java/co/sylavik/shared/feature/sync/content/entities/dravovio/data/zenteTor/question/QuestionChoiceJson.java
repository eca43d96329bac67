/*
 * One selectable answer with an id, a title and a score; validate requires id and title, while
 * score, a primitive int, defaults to zero.
 */
package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

public class QuestionChoiceJson implements Validatable {
    public String id;
    public int score;
    public String title;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(this.id, "id==null");
        Preconditions.checkNotNull(this.title, "title==null");
    }
}

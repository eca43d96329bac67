/*
 * Journal model contract that pairs a column count with a j0_2 of choices.
 */
package app.journal;

import com.google.common.collect.j0_2;

public interface JournalColumnChoiceModel extends JournalModel {
    int getNumberOfColumns();

    j0_2<JournalChoiceModel> getChoices();
}

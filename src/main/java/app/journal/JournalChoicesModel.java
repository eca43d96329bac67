/*
 * Abstract journal model whose getChoices returns JournalPillChoiceModel entries in a j0_2.
 */
package app.journal;

import com.google.common.collect.j0_2;

public abstract class JournalChoicesModel implements JournalModel {
    public abstract j0_2<JournalPillChoiceModel> getChoices();
}

/*
 * Holds a dialog's title, description and two button labels, passed to the four-argument
 * constructor or left null by the no-argument one. validate passes description and both button
 * texts to checkFieldNotEmpty but never checks title.
 */
package co.sylavik.shared.data;

import validation.Preconditions;

public class DialogConfig implements Validatable {
    private String title;
    private String description;
    private String negativeButtonText;
    private String positiveButtonText;

    /**
     * Stores the four texts as given; nothing is checked until validate is called.
     */
    public DialogConfig(String title,
                        String description,
                        String negativeButtonText,
                        String positiveButtonText) {

        this.title = title;
        this.description = description;
        this.negativeButtonText = negativeButtonText;
        this.positiveButtonText = positiveButtonText;
    }

    public DialogConfig() {
    }

    public String getDescription() {
        return description;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkFieldNotEmpty(description, "description");
        Preconditions.checkFieldNotEmpty(negativeButtonText, "negativeButtonText");
        Preconditions.checkFieldNotEmpty(positiveButtonText, "positiveButtonText");
    }
}

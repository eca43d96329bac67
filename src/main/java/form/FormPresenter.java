package form;

import formvalidation.FormValidator;

/**
 * Presenter of a form screen; answers are validated with its validator.
 */
public class FormPresenter {
    public final FormValidator validator;

    public FormPresenter(FormValidator validator) {
        this.validator = validator;
    }
}

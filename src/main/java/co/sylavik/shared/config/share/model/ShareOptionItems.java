/*
 * Holds a list of ShareOptionItem and a presentation. validate rejects a null list and then
 * validates each item in list order.
 */
package co.sylavik.shared.config.share.model;

import co.sylavik.shared.data.Validatable;

import java.util.List;

import validation.Preconditions;

public class ShareOptionItems implements Validatable {

    private List<ShareOptionItem> options;

    private ShareOptionPresentation presentation;

    public List<ShareOptionItem> getOptions() {
        return options;
    }

    public ShareOptionPresentation getPresentation() {
        return presentation;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(options, "options==null");
        // An empty list passes, and presentation is never checked.
        for (ShareOptionItem option : options) {
            option.validate();
        }
    }
}

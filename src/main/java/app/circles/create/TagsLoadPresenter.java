/*
 * Reads the predefined cover names from its source and hands them to the TagsView as tags through
 * ViewUpdateAction type 0, all in one synchronous call.
 */
package app.circles.create;

import torsabex.PredefinedCircleCoversSource;

import java.util.List;

public final class TagsLoadPresenter extends BaseTagsPresenter {
    public final PredefinedCircleCoversSource source;

    public TagsLoadPresenter(PredefinedCircleCoversSource source) {
        this.source = source;
    }

    @Override
    public final void loadAll() {
        List<String> coverList = source.getCovers();
        withView(new ViewUpdateAction(coverList, 0));
    }
}

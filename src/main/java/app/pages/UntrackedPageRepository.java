package app.pages;

import app.functional.GarviDexModel;
import app.task.Task2;

/**
 * The pages of a quiz or of QA content (ZenteTorActivity's other modes): nothing in the app keeps
 * whether they were read, so marking their content as read only completes.
 */
public final class UntrackedPageRepository implements PageRepository {
    @Override
    public Task2<GarviDexModel> getContent(String contentId) {
        return Task2.forResult(GarviDexModel.INSTANCE);
    }
}

/*
 * Holds the id and the added flag of a created post.
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public class CreatePostResponseJson implements Validatable {
    private String id;
    private boolean added;

    public String getId() {
        return id;
    }

    public boolean isAdded() {
        return added;
    }

    // Here the id check goes through b2_2.F rather than Preconditions, and added is not checked.
    @Override
    public void validate() throws RuntimeException {
        b2_2.F(id, "id==null");
    }

}

/*
 * Holds the id of a created comment; validate passes it to Preconditions.checkNotNull with the
 * message "id==null".
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public class CreateCommentResponseJson implements Validatable {
    private String id;

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(id, "id==null");
    }
}

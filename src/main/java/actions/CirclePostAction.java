/*
 * The kinds of action CircleFeedView.showPostAction can show for a circle post.
 */
package actions;

public enum CirclePostAction {
	LIKE,
	DETAILS,
	COMMENT,
	PLEDGE,
	COPY,
	EDIT,
	USER_PROFILE,
	DELETE;
}

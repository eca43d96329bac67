package app.circles2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import content.ContentItem;

/**
 * The feed's posts kept in memory, guarded by lock, with the ids of the posts changed since they
 * were loaded.
 */
public final class PostMemoryCache {
    public final Object lock = new Object();
    public ArrayList<ContentItem> posts = new ArrayList<>();
    public final Set<String> updatedIds = new HashSet<>();

    /** Puts the post in place of the cached post with its id; a post not cached is left out. */
    public void updatePost(ContentItem post) {
        synchronized (lock) {
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).getId().equals(post.getId())) {
                    posts.set(i, post);
                    return;
                }
            }
        }
    }
}

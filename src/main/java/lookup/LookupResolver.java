package lookup;

import app.task.Task2;

/**
 * Fetches the media a content path or image URL names into the app's cache (the paged content's
 * media cacher and the onboarding image prefetcher hand it their paths); the task completes once
 * the file is cached.
 */
public interface LookupResolver {
    Task2<?> resolve(String path);
}

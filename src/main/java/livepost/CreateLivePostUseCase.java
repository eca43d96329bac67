package livepost;

import posts.PostRepository;

/**
 * USE CASE to post in the feed of the live challenge the user joined: the post goes out through the
 * repository's api (app.dispatch5.CallbackDispatcher case 16).
 */
public final class CreateLivePostUseCase {
    public final PostRepository repository;

    public CreateLivePostUseCase(PostRepository repository) {
        this.repository = repository;
    }
}

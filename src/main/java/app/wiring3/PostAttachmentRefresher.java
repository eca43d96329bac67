package app.wiring3;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import tn.PledgeMapper;
import app.storage.UserStorage;

public final class PostAttachmentRefresher implements FeedStrategyStep {

    public final PledgeMapper postFactory;
    public final UserStorage attachmentRefresher;

    public PostAttachmentRefresher(PledgeMapper postFactory,
                            UserStorage attachmentRefresher) {
        this.postFactory = postFactory;
        this.attachmentRefresher = attachmentRefresher;
    }

    @Override
    public final List arrange(int indexToSort, List posts) {
        // An empty input gives an immutable empty list.
        if (posts.isEmpty()) {
            return Collections.emptyList();
        }

        // Every entry is passed to refreshAttachment, with no type filter; size and order are
        // kept.
        List refreshPost = (List) posts.stream()
                .map(post -> attachmentRefresher.refreshAttachment(post))
                .collect(Collectors.toList());
        return refreshPost;
    }
}

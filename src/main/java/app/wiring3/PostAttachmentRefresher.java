package app.wiring3;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import tn.PledgeMapper;
import app.storage.UserStorage;
import app.habit.background.SwitchFunction;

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

        // Every entry is passed to SwitchFunction 5 (a post gains its copy/report actions), with no
        // type filter; size and order are kept.
        List refreshPost = (List) posts.stream()
                .map(new SwitchFunction(this, 5))
                .collect(Collectors.toList());
        return refreshPost;
    }
}
